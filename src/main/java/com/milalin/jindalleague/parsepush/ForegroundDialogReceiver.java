/*
 * Turns an in-app message broadcast into a dialog. It reads the notification text, link and title
 * from the intent extras and passes them to ParseUtility.showDialogForPushNotification.
 */
package com.milalin.jindalleague.parsepush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Dialog Receiver. Receiving broadcast of GCM notification message and showing
 * the dialog if the app is in foreground
 */

public class ForegroundDialogReceiver extends BroadcastReceiver {

	private static final String TAG = "GCMLibrary";

	@Override
	public void onReceive(Context context, Intent intent) {
		String push_notify = "" ;
		String push_url = "" ;
		String title = "" ;

		// A missing intent, missing extras or missing key each leave that value as an empty
		// string, so the dialog always receives non-null text.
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

		Log.d(TAG, "Parse BroadcastReceiver");
		ParseUtility.showDialogForPushNotification(context, push_notify,push_url, title);
	}

}
