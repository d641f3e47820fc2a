/*
 * Runs the launch sequence: a full-screen splash showing the app version, a background HTTP ping,
 * a server sync, and finally a hand-off to first-run setup or the schedule. PingInternetAndGetData
 * starts from onResume and chains to RetriveData only when the ping succeeds. RetriveData stores
 * the sync result in callHomeActivity and calls callHome when it is true. Either failure shows a
 * non-cancelable dialog that offers Settings or continuing with stored data. Because onResume runs
 * again on return from Settings, the whole check then repeats.
 */
package com.milalin.jindalleague.viewcontrollers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milalin.jindalleague.R;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.util.JLeagueAnalytics;
import com.milalin.jindalleague.util.RateTheApplication;
import com.milalin.jindalleague.utilities.ServerUtil;
import com.milalin.jindalleague.utilities.Utility;
import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.Calendar;

public class SplashActivity extends Activity {

    /**
     * Static, so the value outlives a single instance within the same process.
     */
    private static boolean activityStarted;

    private ProgressBar progressBar;
    /**
     * Holds the offline dialog shown by PingInternetAndGetData.
     */
    private Dialog dialog;
    /**
     * Written on the background thread by RetriveData and read in its onPostExecute, which runs
     * only after the background step has finished.
     */
    private boolean callHomeActivity;
    Context context;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        setupView();
        RateTheApplication.appLaunched(this, this);
        // A splash brought forward with REORDER_TO_FRONT after one has already started closes at
        // once instead of running the sequence again; any other launch marks the flag.
        if (activityStarted && getIntent() != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            finish();
        } else {
            activityStarted = true;
        }
    }

    private void setupView() {
        TextView txtVersion = (TextView) findViewById(R.id.txtVersion);
        // Fallback used if the package lookup fails, giving the label v1.0.
        String app_version = "1.0";
        try {
            app_version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        txtVersion.setText("v" + app_version);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

    }

    /**
     * Performs network I/O, so it must run off the main thread; PingInternetAndGetData calls it
     * from doInBackground. It returns true only when a connection is reported and a request to the
     * jleague.ping.url system property, or the default address, answers 200 within the 1500 ms
     * connect timeout. Any IOException or other status yields false.
     */
    public static boolean hasActiveInternetConnectionOrPing(Context context) {
        if (Utility.isConnectingToInternet(context)) {
            try {
                HttpURLConnection urlc = (HttpURLConnection) (new URL(System.getProperty("jleague.ping.url", "http://www.google.com")).openConnection());
                urlc.setRequestProperty("User-Agent", "Test");
                urlc.setRequestProperty("Connection", "close");
                urlc.setConnectTimeout(1500);
                urlc.connect();
                try {
                    // disconnect sits in finally, so the connection is released whichever way the
                    // status check ends.
                    return (urlc.getResponseCode() == HttpURLConnection.HTTP_OK);
                } finally {
                    urlc.disconnect();
                }
            } catch (IOException e) {
                Log.e("SplashActivity", "Error checking internet connection...", e);
            }
        } else {
            Log.d("SplashActivity", "No network available!");
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a fresh ping, so returning from the Settings screen retries the
        // check.
        new PingInternetAndGetData().execute();
        if (Utility.isConnectingToInternet(getApplicationContext())) {
            // Facebook app-event activation runs only when connected and on Honeycomb or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                AppEventsLogger.activateApp(this, getString(R.string.app_id));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onEndSession in onStop.
        FlurryAgent.onStartSession(this, getResources().getString(R.string.flurry_api_key));
        Intent intent = getIntent();
        intent.getData();
    }

    /**
     * Logs the launch time to Google Analytics, then routes by the firstLaunch flag. When it is
     * set, both notification switches are preset to true for FirstLaunchActivity to display;
     * otherwise the schedule opens. Both branches call finish to drop the splash from the back
     * stack.
     */
    private void callHome() {

        Calendar c = Calendar.getInstance();
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        String currentDateAndTime = dateFormat.format(c.getTime());
                /*Logs Events for Google Analytics*/
        JLeagueAnalytics.trackEventThroughGoogleAnalytics(getBaseContext(), this, getResources().getString(R.string.database_updates),
                getResources().getString(R.string.on_launch), getResources().getString(R.string.on_launch) + " " + currentDateAndTime, 0);
        if (PreferencesManager.getBooleanFromPrefForNotificationSettings(context, "firstLaunch")) {
            PreferencesManager.setBooleanToPref(context, "firstLaunch", true);
            PreferencesManager.setBooleanToPref(context, "goalsSwitchStatus", true);
            PreferencesManager.setBooleanToPref(context, "triviaSwitchStatus", true);

            Log.d("First Launch Activity", "First Launch Activity");
            Intent intent = new Intent(this, FirstLaunchActivity.class);
            startActivity(intent);
            finish();

        } else {
            Intent intent = new Intent(this, ScheduleActivity.class);
            Log.d("ScheduleActivity", "ScheduleActivity");
            startActivity(intent);
            finish();
        }
    }

    class PingInternetAndGetData extends AsyncTask<Void, Void, Void> {

        /**
         * Boxed and assigned in doInBackground; onPostExecute unboxes it only after that
         * assignment has happened.
         */
        Boolean internetStatus;

        @Override
        protected Void doInBackground(Void... voids) {
            internetStatus = hasActiveInternetConnectionOrPing(context);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (internetStatus) {
                new RetriveData().execute();
            } else {
                // No dialog is shown once the activity is finishing, since its window is going
                // away.
                if (!isFinishing()) {
                    dialog = Utility.displayInternetMaterialDialogNonCanceleble(context, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // After Settings the user comes back here, and onResume pings again.
                            Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(settingsIntent);

                        }
                    }, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Continuing works only when data from an earlier sync exists; with
                            // none, the whole process is ended.
                            if (PreferencesManager.getBooleanFromPref(SplashActivity.this, "data_present_in_app")) {
                                callHome();

                            } else {
                                System.gc();
                                Process.killProcess(Process.myPid());
                                finish();
                            }
                        }
                    });

                }
            }
        }
    }

    public class RetriveData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The boolean returned by the sync decides, in onPostExecute, between callHome and the
            // error dialog.
            callHomeActivity = ServerUtil.getServerData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // No connection, or a sync that left no matches to show, gets the network error dialog
            if (!Utility.isConnectingToInternet(SplashActivity.this) || !callHomeActivity) {
                if (!isFinishing()) {
                    Utility.displayInternetMaterialDialogNonCanceleble(SplashActivity.this, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(settingsIntent);

                        }
                    }, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Makes the same choice as the offline dialog: stored data leads home,
                            // otherwise the splash only finishes and the process is not killed.
                            if (PreferencesManager.getBooleanFromPref(SplashActivity.this, "data_present_in_app")) {
                                callHome();

                            } else {
                                finish();
                            }
                        }
                    });
                }

            } else {
                if (callHomeActivity) {
                    callHome();
                }
            }
        }
    }


}
