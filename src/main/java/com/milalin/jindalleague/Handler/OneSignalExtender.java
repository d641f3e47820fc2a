/*
 * Receives OneSignal push payloads and turns each non-empty body into a local alert plus a row in
 * the notification history table. Messages containing the "|%^" delimiter are treated as tagged
 * trivia or goal messages, gated by the user's preference switches and reduced to their last three
 * fields; other messages pass through whole. Where the text goes depends on app state: in the
 * background, or in the foreground with the screen off, a tray notification is built; in the
 * foreground with the screen on, ParseUtility shows it inside the app. In every branch the message
 * is stored in history before it is shown.
 */
package com.milalin.jindalleague.Handler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.JLeagueApplication;
import com.milalin.jindalleague.Notification_History;
import com.milalin.jindalleague.R;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.parsepush.ParseUtility;
import com.milalin.jindalleague.utilities.Utility;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.util.regex.Pattern;

public class OneSignalExtender extends NotificationExtenderService {
    /**
     * Separator between the fields of a tagged message; split wraps it in Pattern.quote because |
     * and ^ are regex metacharacters.
     */
    private static final String DELIMITER = "|%^";
    private static final String TAG = "GCMLibrary";
    /**
     * Extra key under which createNotification passes the message text to ScheduleActivity.
     */
    private static final String PUSH_NOTIFY = "push_notify";
    /**
     * Shared across calls and overwritten by each tagged message, so it holds only the fields of
     * the most recent split.
     */
    private static String[] splitGCMMessageArray;
    private static String favteam;
    /**
     * Both tags are searched for in the upper-cased message, so matching ignores case.
     */
    private static final String TAG_GOAL = "NOTIF_GOAL";
    private static final String TAG_TRIVIA = "NOTIF_TRIVIA";

    /**
     * Returning true tells the OneSignal extender that the payload was handled here, so
     * OneSignal's own default notification is not shown; this also holds for an empty body, which
     * is dropped without any alert or history row.
     */
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult osNotificationReceivedResult) {
        String message = osNotificationReceivedResult.payload.body;
        if (!TextUtils.isEmpty(message)) {
            // Every push gets this fixed title and an empty url; the title reaches the history
            // row, but the tray notification shows the app name instead.
            showNotification(message, "Fixtures and Results for EPL", "");

        }
        return true;
    }

    /**
     * Method that Displays the Received Message GcmNotification.
     *
     * @param message Received push message.
     * @param title   Title of the Notification
     * @param url     url of the notification
     */
    private void showNotification(final String message, final String title, String url) {
        // A tagged message is split as "tag|%^a|%^b|%^c", and limit 4 keeps any further delimiters
        // inside the last field, e.g. "NOTIF_GOAL|%^1|%^2|%^3|%^4" gives fields "1", "2", "3|%^4"
        // and the shown text "1 2 3|%^4". Indexes 1 to 3 must exist, so the message needs at least
        // three delimiters.
        if (message.contains(DELIMITER)) {
            // The trivia and goal checks are separate ifs, so a message carrying both tags is
            // stored and shown once by each block, while a delimited message with neither tag is
            // neither stored nor shown.
            if (message.toUpperCase().contains(TAG_TRIVIA)) {
                // Nothing is stored or shown when the user's trivia switch preference is off.
                if (PreferencesManager.getBooleanFromPref(getApplicationContext(), "triviaSwitchStatus")) {
                    splitGCMMessageArray = message.split(Pattern.quote(DELIMITER), 4);
                    // The three branches cover background (tray notification), foreground with the
                    // screen on (in-app message through ParseUtility) and foreground with the
                    // screen off (tray notification).
                    if (ParseUtility.isApplicationSentToBackground(getApplicationContext())) {
                        Log.d(TAG, "App is in Background");
                        addToNotificationHistory(title, splitGCMMessageArray[1] + " " + splitGCMMessageArray[2] + " " + splitGCMMessageArray[3], url);
                        createNotification(System.currentTimeMillis(), splitGCMMessageArray[1] + " " + splitGCMMessageArray[2] + " " + splitGCMMessageArray[3], url, title);

                    } else if (!ParseUtility.isApplicationSentToBackground(getApplicationContext()) && !ParseUtility.isDeviceScreenOff(getApplicationContext())) {
                        Log.d(TAG, "App is in Foreground and screen is ON");
                        addToNotificationHistory(title, splitGCMMessageArray[1] + " " + splitGCMMessageArray[2] + " " + splitGCMMessageArray[3], url);
                        ParseUtility.displayMessage(JLeagueApplication.getContext(),
                                splitGCMMessageArray[1] + " " + splitGCMMessageArray[2] + " " + splitGCMMessageArray[3], url, title);

                    } else if (!ParseUtility.isApplicationSentToBackground(getApplicationContext()) && ParseUtility.isDeviceScreenOff(getApplicationContext())) {
                        Log.d(TAG, "App is in Foreground and screen is OFF");
                        //Updated local database of Notification History Screen

                        addToNotificationHistory(title, splitGCMMessageArray[1] + " " + splitGCMMessageArray[2] + " " + splitGCMMessageArray[3], url);

                        createNotification(System.currentTimeMillis(), splitGCMMessageArray[1] + " " + splitGCMMessageArray[2] + " " + splitGCMMessageArray[3], url, title);

                    }
                }

            }
            if (message.toUpperCase().contains(TAG_GOAL)) {
                // Same flow as the trivia block, gated on the goals switch instead.
                if (PreferencesManager.getBooleanFromPref(getApplicationContext(), "goalsSwitchStatus")) {

                    splitGCMMessageArray = message.split(Pattern.quote(DELIMITER), 4);

                    if (ParseUtility.isApplicationSentToBackground(getApplicationContext())) {
                        Log.d(TAG, "App is in Background");
                        addToNotificationHistory(title, splitGCMMessageArray[1] + " " + splitGCMMessageArray[2] + " " + splitGCMMessageArray[3], url);
                        createNotification(System.currentTimeMillis(), splitGCMMessageArray[1] + " " + splitGCMMessageArray[2] + " " + splitGCMMessageArray[3], url, title);

                    } else if (!ParseUtility.isApplicationSentToBackground(getApplicationContext()) && !ParseUtility.isDeviceScreenOff(getApplicationContext())) {
                        Log.d(TAG, "App is in Foreground and screen is ON");
                        addToNotificationHistory(title, splitGCMMessageArray[1] + " " + splitGCMMessageArray[2] + " " + splitGCMMessageArray[3], url);
                        ParseUtility.displayMessage(getApplicationContext(), splitGCMMessageArray[1] + " " + splitGCMMessageArray[2] + " " + splitGCMMessageArray[3], url, title);

                    } else if (!ParseUtility.isApplicationSentToBackground(getApplicationContext()) && ParseUtility.isDeviceScreenOff(getApplicationContext())) {
                        Log.d(TAG, "App is in Foreground and screen is OFF");
                        addToNotificationHistory(title, splitGCMMessageArray[1] + " " + splitGCMMessageArray[2] + " " + splitGCMMessageArray[3], url);
                        createNotification(System.currentTimeMillis(), splitGCMMessageArray[1] + " " + splitGCMMessageArray[2] + " " + splitGCMMessageArray[3], url, title);

                    }
                }

            }
        } else {
            // Regular message


            if (ParseUtility.isApplicationSentToBackground(getApplicationContext())) {
                Log.d(TAG, "App is in Background");
                // Undelimited messages are stored and shown whole, with no preference check.
                addToNotificationHistory(title, message, url);
                createNotification(System.currentTimeMillis(), message, url, title);

            } else if (!ParseUtility.isApplicationSentToBackground(getApplicationContext()) && !ParseUtility.isDeviceScreenOff(getApplicationContext())) {
                Log.d(TAG, "App is in Foreground and screen is ON");

                addToNotificationHistory(title, message, url);
                ParseUtility.displayMessage(getApplicationContext(), message, url, title);

            } else if (!ParseUtility.isApplicationSentToBackground(getApplicationContext()) && ParseUtility.isDeviceScreenOff(getApplicationContext())) {
                Log.d(TAG, "App is in Foreground and screen is OFF");

                addToNotificationHistory(title, message, url);
                createNotification(System.currentTimeMillis(), message, url, title);

            }
        }
    }

    /**
     * Method to Create GcmNotification on the Notification Tray.
     *
     * @param when    Time of pushing in milliseconds.
     * @param message Received push message.
     * @param url     url of the notification
     * @param title   title of the notification
     */
    @SuppressWarnings("deprecation")
    private void createNotification(long when, String message, String url, String title) {
        // The large icon is the app icon at every SDK level; the small icon switches to
        // ic_stat_onesignal_default on Lollipop and later.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
        int smalIcon;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            smalIcon = R.drawable.ic_stat_onesignal_default;
        else
            smalIcon = R.drawable.app_icon;

        // Tapping opens ScheduleActivity with the message text under PUSH_NOTIFY; CLEAR_TOP
        // removes activities stacked above an existing ScheduleActivity instance.
        Intent notificationIntent = new Intent(getApplicationContext(), ScheduleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PUSH_NOTIFY, message);
        notificationIntent.putExtras(bundle);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The timestamp URI makes each intent differ under Intent.filterEquals; without it,
        // request code 0 and FLAG_UPDATE_CURRENT would resolve every push to the same pending
        // intent, and each new push would rewrite the extras of older notifications.
        notificationIntent.setData(Uri.parse("content://" + when));

        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager nm = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        String appTitle = getString(R.string.app_name);
        // The content title is the app name, not the title argument; sound, vibration and lights
        // use the device defaults, and auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext())
                .setWhen(when)
                .setContentText(message)
                .setContentTitle(appTitle)
                .setSmallIcon(smalIcon)
                .setAutoCancel(true)
                .setTicker(appTitle)
                .setLargeIcon(largeIcon)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setContentIntent(intent);

        Notification notification = mBuilder.build();
        // The id is the timestamp cast to int, keeping its low 32 bits, so notifications posted in
        // different milliseconds get different ids and stack rather than replace each other.
        nm.notify((int) when, notification);

    }


    /**
     * Stores the received message in the local Notification History table.
     *
     * @param title   title of the notification
     * @param message Received push message.
     * @param url     url of the notification
     */
    private void addToNotificationHistory(String title, String message, String url) {
        // The history row's datetime comes from a fresh clock read formatted by
        // Utility.convertLongDate, separate from the when value passed to createNotification.
        Notification_History notification_history = new Notification_History();
        notification_history.setMessage(message);
        notification_history.setTitle(title);
        notification_history.setDatetime(Utility.convertLongDate(System.currentTimeMillis()));
        notification_history.setUrl(url);
        DBUtilities.getDaoSession().getNotification_HistoryDao().insert(notification_history);
    }
}
