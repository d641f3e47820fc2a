/*
 * Builds a mailto intent whose subject carries the app name and version and whose body lists the
 * device, Android release and screen width, then starts it from the given context.
 */
package com.milalin.jindalleague.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.milalin.jindalleague.R;

/**
 * Starts an e-mail to the developer with the app version and device details filled in.
 */
public class Feedback {

    public static void sendFeedBack(Context context, int deviceWidth, String email) {
        // Stays empty if the package lookup fails, which leaves a subject ending in " v".
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Three leading newlines leave room for the user's message above the device details; for
        // example, a width of 1080 gives "Screen width: 1080 px".
        String body = "\n\n\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid version: " + Build.VERSION.RELEASE
                + "\nScreen width: " + deviceWidth + " px";

        // ACTION_SENDTO with a mailto: Uri is offered only to apps that handle e-mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " v" + version);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // Called with the base context, which is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
