/*
 * Counts app launches in the rate_app preferences and offers a dialog asking the user to rate the
 * app. appLaunched increments launch_count on each start unless the user has opted out with
 * dont_show_again, and reports the very first launch to analytics. showRateDialog's buttons either
 * set that opt-out or reset the count, writing through the editor its caller supplies.
 */
package com.milalin.jindalleague.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.milalin.jindalleague.R;
import com.flurry.android.FlurryAgent;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Source file for Rate The Application Dialogs
 *
 */
public class RateTheApplication {
	/**
	 * Mirrors the stored count after appLaunched runs, and keeps its previous value when counting
	 * is skipped.
	 */
	public static long launchCount;

	public static void appLaunched(final Context mContext, Activity actContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
        // The first launch is recognised by the key being absent; once any launch_count is
        // written, including the zero from the neutral button, this event never fires again.
        if (!prefs.contains("launch_count")) {
            String currentDateandTime = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
            JLeagueAnalytics.trackEventThroughGoogleAnalytics(mContext,actContext,
                    mContext.getResources().getString(R.string.app_launch),
                    mContext.getResources().getString(R.string.launching_app_1st_time),
                    mContext.getResources().getString(R.string.app_launched) + "  " + currentDateandTime,0L);
            FlurryAgent.logEvent(mContext.getResources().getString(R.string.launching_app_1st_time));
        }
		
		//To prevent rate dialog box show again if user do not want
		if (prefs.getBoolean("dont_show_again", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Example: a stored count of 2 becomes 3, both in launchCount and in preferences; with no
		// stored value the count starts at 1.
		launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount);
        editor.commit();
	}

	/**
	 * Method to show the rate dialog to the user at suitable times.
	 *
	 * @param mContext
	 * @param editor
	 */
	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
		// The dialog is not cancelable, so the user must choose a button; with a null editor that
		// choice is not saved.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(R.string.rate_the_app_msg).setTitle(R.string.rate_the_app_title)
				.setIcon(mContext.getApplicationInfo().icon).setCancelable(false)
				.setPositiveButton(R.string.rate_the_app_positive_button, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
                if (editor != null) {
                    editor.putBoolean("dont_show_again", true);
                    editor.commit();
                }

                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(mContext.getResources().getString(R.string.play_store_url)))
                );
                dialog.dismiss();
            }
        }).setNeutralButton(R.string.rate_the_app_neutral_button, new DialogInterface.OnClickListener() {

					@Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (editor != null) {
                            // Resetting to 0 restarts the launch count rather than opting out.
                            editor.putLong("launch_count", 0);
                            editor.commit();
                        }

                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.rate_the_app_negative_button, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (editor != null) {
                            editor.putBoolean("dont_show_again", true);
                            editor.commit();
                        }
					dialog.dismiss();
				}
			});

		AlertDialog alert = builder.create();
		alert.show();
	}
}
