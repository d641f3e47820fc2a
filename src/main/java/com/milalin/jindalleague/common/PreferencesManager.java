/*
 * Wraps one private SharedPreferences file with static helpers for boolean, string and integer
 * values, plus named accessors for two purchase flags. Every call looks the file up again through
 * the given Context. Every setter writes with commit, so the value is on disk before the setter
 * returns.
 */
package com.milalin.jindalleague.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in one SharedPreferences file.
 */
public class PreferencesManager {

    /**
     * All helpers share this file name; changing it would leave previously saved settings unread.
     */
    private static final String PREF_NAME = "jleague_preferences";
    private static final String KEY_PURCHASED = "purchased";
    private static final String KEY_SHOW_CLUB_PURCHASED = "showClubPurchased";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * An absent key reads as false.
     */
    public static boolean getBooleanFromPref(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    /**
     * An absent key reads as true, so notification switches start on and "firstLaunch" holds
     * until it is first written.
     */
    public static boolean getBooleanFromPrefForNotificationSettings(Context context, String key) {
        return getPreferences(context).getBoolean(key, true);
    }

    public static void setBooleanToPref(Context context, String key, boolean value) {
        // commit writes synchronously and returns whether it succeeded; that result is discarded
        // here.
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * An absent key reads as "", since callers compare and trim the result.
     */
    public static String getStringFromPref(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void setStringToPref(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * Unlike the other getters, the caller chooses the value used when the key is absent.
     */
    public static int getIntegerFromPref(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void setIntegerToPref(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    /**
     * Reads KEY_PURCHASED through getBooleanFromPref, so a device where it was never set reads as
     * not purchased.
     */
    public static boolean isPurchased(Context context) {
        return getBooleanFromPref(context, KEY_PURCHASED);
    }

    public static void setPurchased(Context context, boolean purchased) {
        setBooleanToPref(context, KEY_PURCHASED, purchased);
    }

    /**
     * Kept under its own key, separate from KEY_PURCHASED; setting one does not change the other.
     */
    public static boolean isShowClubPurchased(Context context) {
        return getBooleanFromPref(context, KEY_SHOW_CLUB_PURCHASED);
    }

    public static void setShowClubPurchased(Context context, boolean purchased) {
        setBooleanToPref(context, KEY_SHOW_CLUB_PURCHASED, purchased);
    }
}
