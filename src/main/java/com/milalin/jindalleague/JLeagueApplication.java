/*
 * Android creates this object before any activity or service in the process, so its onCreate
 * stores the application context in a static field and then starts the database setup through
 * DBUtilities.
 */
package com.milalin.jindalleague;

import android.app.Application;
import android.content.Context;

import com.milalin.jindalleague.Helper.DBUtilities;

/**
 * Opens the local database at start and keeps the application context for code that runs
 * without an activity, such as the push message service.
 */
public class JLeagueApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        DBUtilities.initializeDBoperation(this);
    }

    /**
     * Returns null if it is called before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
