/*
 * Feeds push messages to the app by starting its OneSignalExtender service with the message in the
 * alert extra, then checks where each message lands. A message shows as a dialog while the app is
 * in front and goes to the tray while it is not; it is stored in the notification history table
 * and listed in the Notification Center. Goal messages start with NOTIF_GOAL, and their fields are
 * separated by |%^. swipe fakes a horizontal drag with synthetic touch events to remove a history
 * row.
 */
package com.milalin.jindalleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.jindalleague.Handler.OneSignalExtender;
import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Push messages and the Notification Center.
 */
public class PushMessagesTest extends AppTestBase {

    /**
     * Position of the Notification Center row in the side menu list.
     */
    private static final int NOTIFICATION_CENTER = 3;

    @Test
    public void messageInTheForegroundIsStoredAndShownAsADialog() {
        openSchedule();
        deliver("Kick-off of M7 moved to 16:00");

        assertEquals("Kick-off of M7 moved to 16:00", ((MaterialDialog) latestDialog()).getContentView().getText().toString());
        // Each delivered message adds one row to the notification history table.
        assertEquals(1, DBUtilities.getDaoSession().getNotification_HistoryDao().count());
    }

    @Test
    public void messageInTheBackgroundGoesToTheTrayAndItsTapOpensTheSchedule() throws Exception {
        openSchedule();
        // After pressHome, the running task list is replaced by one whose top activity is a
        // launcher, so another app is on top when the message arrives.
        driver.pressHome();
        ActivityManager.RunningTaskInfo launcher = new ActivityManager.RunningTaskInfo();
        launcher.topActivity = new ComponentName("com.example.launcher", "com.example.launcher.Home");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(launcher));

        deliver("Harbour City sign a new keeper");

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The content intent is a PendingIntent. Its saved intent is opened through the driver to
        // check that a tap leads to the schedule and that the message is shown there.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(driver.open(tap) instanceof ScheduleActivity);
        assertEquals("Harbour City sign a new keeper", ((MaterialDialog) latestDialog()).getContentView().getText().toString());
    }

    @Test
    public void goalMessageIsDroppedWhileTheGoalsSwitchIsOff() {
        ScheduleActivity schedule = openSchedule();
        // With the goals switch off, a goal message is neither stored nor shown. Once it is back
        // on, the fields of "NOTIF_GOAL|%^Harbour City|%^1-0|%^Northgate Rovers" are joined by
        // spaces into "Harbour City 1-0 Northgate Rovers".
        PreferencesManager.setBooleanToPref(schedule, "goalsSwitchStatus", false);
        deliver("NOTIF_GOAL|%^Harbour City|%^1-0|%^Northgate Rovers");
        assertEquals(0, DBUtilities.getDaoSession().getNotification_HistoryDao().count());
        assertEquals(null, latestDialog());

        PreferencesManager.setBooleanToPref(schedule, "goalsSwitchStatus", true);
        deliver("NOTIF_GOAL|%^Harbour City|%^1-0|%^Northgate Rovers");
        assertEquals("Harbour City 1-0 Northgate Rovers", DBUtilities.getDaoSession().getNotification_HistoryDao().loadAll().get(0).getMessage());
        assertEquals("Harbour City 1-0 Northgate Rovers", ((MaterialDialog) latestDialog()).getContentView().getText().toString());
    }

    @Test
    public void goalMessageOnTheFirstLaunchScreenIsShown() {
        // Only launches, without passing the first-launch screen, so the goal dialog must also
        // appear over that screen.
        driver.launch();
        deliver("NOTIF_GOAL|%^Harbour City|%^2-0|%^Northgate Rovers");
        assertEquals("Harbour City 2-0 Northgate Rovers", ((MaterialDialog) latestDialog()).getContentView().getText().toString());
    }

    @Test
    public void notificationCenterListsNewestFirstShowsATappedOneAndSwipesWithUndo() {
        ScheduleActivity schedule = openSchedule();
        deliver("First message");
        // Each dialog is dismissed before the next delivery, so that the later latestDialog call
        // returns the one opened by tapping the row.
        latestDialog().dismiss();
        deliver("Second message");
        latestDialog().dismiss();

        ListView menu = (ListView) schedule.findViewById(R.id.menu_drawer);
        menu.performItemClick(menu.getAdapter().getView(NOTIFICATION_CENTER, null, menu), NOTIFICATION_CENTER, NOTIFICATION_CENTER);
        driver.settle();
        assertEquals("NOTIFICATIONS", ScheduleTabsTest.title(schedule));
        ListView history = (ListView) schedule.findViewById(R.id.srListView);
        // Newest first: the second message is row 0 and the first message is row 1.
        assertTrue(texts(history.getChildAt(0)).contains("Second message"));
        assertTrue(texts(history.getChildAt(1)).contains("First message"));

        history.performItemClick(history.getChildAt(1), 1, 1);
        driver.settle();
        Dialog shown = latestDialog();
        assertEquals("First message", ((MaterialDialog) shown).getContentView().getText().toString());
        shown.dismiss();

        // Swiping removes the newer message from the list only. The undo bar's second child is its
        // undo button, which puts the row back; the table still holds both rows.
        swipe(history, 0);
        assertEquals(1, history.getAdapter().getCount());
        PopupWindow undoBar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(undoBar.isShowing());
        ((Button) ((ViewGroup) undoBar.getContentView()).getChildAt(1)).performClick();
        assertEquals(2, history.getAdapter().getCount());
        assertEquals(2, DBUtilities.getDaoSession().getNotification_HistoryDao().count());

        // After a second swipe with no undo, leaving the screen through the date tab must delete
        // the row, so only "First message" remains in the table.
        swipe(history, 0);
        assertEquals(1, history.getAdapter().getCount());
        schedule.findViewById(R.id.dateTab).performClick();
        driver.settle();
        assertEquals(1, DBUtilities.getDaoSession().getNotification_HistoryDao().count());
        assertEquals("First message", DBUtilities.getDaoSession().getNotification_HistoryDao().loadAll().get(0).getMessage());
    }

    /** The push host hands a message to the app's extender service. */
    private void deliver(String message) {
        Intent push = new Intent("com.onesignal.NotificationExtender").putExtra("alert", message);
        // startCommand runs the service's onStartCommand with flags 0 and start id 1, and settle
        // then runs whatever it posted.
        Robolectric.buildService(OneSignalExtender.class, push).create().startCommand(0, 1);
        driver.settle();
    }

    /** Drags a row to the right across most of the list's width. */
    private void swipe(ListView list, int row) {
        View child = list.getChildAt(row);
        // The drag stays on the row's vertical middle. It starts at 10% of the width and makes
        // eight moves of 10% each, 10 ms apart, ending at 90% (10% + 80%); the up event comes at
        // 100 ms.
        float y = child.getTop() + child.getHeight() / 2f;
        float startX = list.getWidth() * 0.1f;
        long downTime = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, startX, y, 0));
        for (int step = 1; step <= 8; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + step * 10, MotionEvent.ACTION_MOVE,
                    startX + step * list.getWidth() * 0.1f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 100, MotionEvent.ACTION_UP,
                startX + list.getWidth() * 0.8f, y, 0));
        driver.settle();
    }
}
