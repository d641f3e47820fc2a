/*
 * Shows push-notification messages as dialogs while the app is open. displayMessage packs the
 * text, link and title into a broadcast under DISPLAY_MESSAGE_ACTION, guarded by
 * DISPLAY_MESSAGE_PERMISSION. A ForegroundDialogReceiver registered through
 * registerForegroundDialogReceiver unpacks that broadcast and calls showDialogForPushNotification.
 * showIfNotification handles the other entry point, an activity started with the same extras. The
 * static receiver field is the only shared state, so registration must come before unregistration.
 */
package com.milalin.jindalleague.parsepush;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.jindalleague.R;

import java.util.List;

public class ParseUtility {

	/**
	 * These extra keys are shared by the sender, the receiver and showIfNotification, so changing
	 * one breaks the link between them.
	 */
	public static final String PUSH_NOTIFY = "push_notify";
	public static final String PUSH_URL = "push_url";
	public static final String PUSH_TITLE = "title";
	public static final String DISPLAY_MESSAGE_ACTION = "com.google.android.gcm.demo.app.DISPLAY_MESSAGE";
	/** Signature permission held by this app alone, so only it sends and receives the message broadcast. */
	public static final String DISPLAY_MESSAGE_PERMISSION = "com.milalin.jindalleague.permission.DISPLAY_MESSAGE";
	private static final String TAG = "ParseLibrary";

	/**
	 * Holds the most recently registered receiver, which is the exact instance
	 * unRegisterForegroundDialogReceiver unregisters, so it should be called with the context used
	 * at registration.
	 */
	private static ForegroundDialogReceiver foregroundDialogReceiver;

	/**
	 * Register the ForegroundDialogReceiver to receive and handle notification
	 * messages whenever the app is in foreground
	 */
	public static void registerForegroundDialogReceiver(Context context) {
		foregroundDialogReceiver = new ForegroundDialogReceiver();
		// The permission argument requires the broadcaster to hold DISPLAY_MESSAGE_PERMISSION;
		// displayMessage in turn requires it of receivers.
		context.registerReceiver(foregroundDialogReceiver, new IntentFilter(DISPLAY_MESSAGE_ACTION), DISPLAY_MESSAGE_PERMISSION, null);
		Log.i(TAG, "registerForegroundDialogReceiver Successfully");
	}

	public static void unRegisterForegroundDialogReceiver(Context context) {
		if (foregroundDialogReceiver != null) {
			context.unregisterReceiver(foregroundDialogReceiver);
			Log.i(TAG, "unRegisterForegroundDialogReceiver Successfully");
		} else {
			Log.e(TAG,
					"IllegalArgumentException: Receiver not registered, please Rigist this line onResume() method GCMUtility.registerForegroundDialogReceiver(this)");
		}
	}

	/**
	 * This function will detect is current app is running in Background
	 * 
	 * @param context
	 * @return true = Running in background
	 */
	public static boolean isApplicationSentToBackground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		// Only the front task is examined. An empty list yields false, and the app counts as in
		// the background only when another package owns the top activity.
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Check Device Screen is OFF or ON
	 * 
	 * @return screenOff
	 */
	public static boolean isDeviceScreenOff(Context context) {
		boolean screenOff = true;

		// From API 20 the screen counts as on if any display is in a state other than STATE_OFF;
		// with no displays at all the result stays true.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) { // 20
			DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
			for (Display display : dm.getDisplays()) {
				if (display.getState() != Display.STATE_OFF) {
					screenOff = false;
					break;
				}
			}
		} else {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			screenOff = !pm.isScreenOn();
		}

		return screenOff;
	}

	/**
	 * Show Dialog For Push Notification when in Foreground or coming from
	 * background
	 * 
	 * @param context
	 * @param push_notify
	 */
	public static void showDialogForPushNotification(final Context context, String push_notify, final String push_url,
			String title) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.title(title);
		builder.content(push_notify);
		builder.positiveText(R.string.ok);
		builder.callback(new MaterialDialog.ButtonCallback() {

			@Override
			public void onPositive(MaterialDialog dialog) {
				// A null or empty link only closes the dialog; otherwise the link is opened with
				// ACTION_VIEW before dismissing.
				if (!TextUtils.isEmpty(push_url)) {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(push_url));
					context.startActivity(i);
				}
				dialog.dismiss();
			}

			@Override
			public void onNegative(MaterialDialog dialog) {
				dialog.dismiss();
			}

		});
		
		builder.show();
	}
	/**
	 * Sending Broadcast to notify push message
	 * 
	 * @param context
	 * @param message
	 */
	public static void displayMessage(Context context, String message, String push_url, String title) {
		Intent intent = new Intent();
		intent.setAction(DISPLAY_MESSAGE_ACTION);
		Bundle b = new Bundle();
		b.putString(PUSH_NOTIFY, message);
		// A null link is stored as an empty string, while message and title pass through and may
		// be null; the receiver replaces those with empty strings.
		b.putString(PUSH_URL, TextUtils.isEmpty(push_url) ? "" : push_url);
		b.putString(PUSH_TITLE, title);
		intent.putExtras(b);
		context.sendBroadcast(intent, DISPLAY_MESSAGE_PERMISSION);
		Log.i(TAG, "ParseDemo Brodcast Sent");
	}

	/**
	 * Show the push notification carried by the activity's intent, if any
	 * 
	 * @param context
	 */
	public static void showIfNotification(final Context context) {
		String push_notify = null;
		String title = null;
		String push_url = "";

		// The context must be an Activity, because the notification is read from the intent that
		// started it.
		Intent intent = ((Activity) context).getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				String push_notify_ = extras.getString(ParseUtility.PUSH_NOTIFY);
				String push_url_ = extras.getString(ParseUtility.PUSH_URL);
				String title_ = extras.getString(ParseUtility.PUSH_TITLE);

				if (push_notify_ != null) {
					push_notify = push_notify_;
				}
				if (push_url_ != null) {
					push_url = push_url_;
				}

				if (title_ != null) {
					title = title_;
				}
			}
		}

		// The dialog appears only when text or a title arrived; a link alone does not trigger it,
		// and the link defaults to an empty string so the button then only dismisses.
		if (push_notify != null || title != null) {
            showDialogForPushNotification(context, push_notify, push_url, title);
		}
	}
}
