/*
 * Stand-in for the Flurry analytics SDK (not served by any registry here). It sends nothing; it
 * records the sessions and events it is given in the log.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    /**
     * The apiKey is ignored and nothing is sent, unlike the Flurry SDK.
     */
    public static void onStartSession(Context context, String apiKey) {
        Log.d(TAG, "session start " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        Log.d(TAG, "session end " + (context == null ? "" : context.getClass().getSimpleName()));
    }

    public static void logEvent(String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}
