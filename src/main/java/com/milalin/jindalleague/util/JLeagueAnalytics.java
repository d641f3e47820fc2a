/*
 * Sends one Google Analytics event per call, building a new Tracker from the application context
 * each time.
 */
package com.milalin.jindalleague.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends the app's event hits to Google Analytics.
 */
public class JLeagueAnalytics {

    private static final String TRACKING_ID = "YOUR_GA_TRACKING_ID";

    /**
     * Sends one event hit with the given category, action, label and value.
     */
    public static void trackEventThroughGoogleAnalytics(Context context, Activity activity, String category, String action, String label, long value) {
        // Uses the application context, so the tracker holds no reference to the activity passed
        // in.
        Tracker tracker = GoogleAnalytics.getInstance(context.getApplicationContext()).newTracker(TRACKING_ID);
        // Category, action, label and value go into the event's fields unchanged, and send queues
        // the hit.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .build());
    }
}
