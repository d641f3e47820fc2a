/*
 * Keeps match reminders in step between the device calendar, the MATCH_REMINDER table and the
 * match models. setCalendarID must run first: it stores the id of the calendar the other methods
 * read from preferences, and without that id they write nothing. getCalenderEvents fills a shared
 * in-memory set of event ids, isEventExistInCalendar answers from that set, and
 * setReminderForMatch and deleteEventFromCalendar add to it and remove from it as they change the
 * calendar. Every access to the set locks on the set itself, because callers may run on different
 * threads.
 */
package com.milalin.jindalleague.utilities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.models.MatchesUIModel;

import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/**
 * Adds and removes match reminders in the device calendar. The ids of the app's calendar events
 * are kept in memory: getCalenderEvents rereads them, and adding or deleting keeps them current.
 */
public class CalendarUtility {
    private static final String TAG = CalendarUtility.class.getSimpleName();
    /**
     * Preference key for the calendar id; setCalendarID writes it, and the other methods return
     * false or empty results while it is empty.
     */
    private static final String PREF_CALENDAR_ID = "calendarId";
    /**
     * Length of each event: 2 × 60 × 60 × 1000 = 7,200,000 ms, so it ends two hours after the
     * start.
     */
    private static final long MATCH_DURATION = 2 * 60 * 60 * 1000L;
    /**
     * The alert fires 30 minutes before DTSTART.
     */
    private static final int REMINDER_MINUTES = 30;

    private static final Set<String> calendarEventIds = new HashSet<>();

    /**
     * Stores the id of the first visible calendar, which reminders are written to.
     */
    public static void setCalendarID(Context context) {
        // Only calendars with VISIBLE = 1 are considered, and the first row the provider returns
        // is chosen.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, CalendarContract.Calendars.VISIBLE + " = ?", new String[]{"1"}, null);
        if (cursor == null) {
            return;
        }
        // With no visible calendar, the stored id is left as it was.
        if (cursor.moveToFirst()) {
            PreferencesManager.setStringToPref(context, PREF_CALENDAR_ID, cursor.getString(0));
        }
        cursor.close();
    }

    /**
     * Rereads the ids of the events in the app's calendar.
     */
    public static void getCalenderEvents(Context context) {
        synchronized (calendarEventIds) {
            // The set is cleared first, so with no stored calendar id it stays empty and
            // isEventExistInCalendar answers false for every id.
            calendarEventIds.clear();
            String calendarId = PreferencesManager.getStringFromPref(context, PREF_CALENDAR_ID);
            if (TextUtils.isEmpty(calendarId)) {
                return;
            }
            Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    new String[]{CalendarContract.Events._ID}, CalendarContract.Events.CALENDAR_ID + " = ?", new String[]{calendarId}, null);
            if (cursor == null) {
                return;
            }
            // Every event in that calendar is cached, whoever created it.
            while (cursor.moveToNext()) {
                calendarEventIds.add(cursor.getString(0));
            }
            cursor.close();
        }
    }

    /**
     * Answers only from the cache, so it reflects the last getCalenderEvents plus any changes made
     * through this class; a null or empty id gives false.
     */
    public static boolean isEventExistInCalendar(Context context, String eventID) {
        if (TextUtils.isEmpty(eventID)) {
            return false;
        }
        synchronized (calendarEventIds) {
            return calendarEventIds.contains(eventID);
        }
    }

    /**
     * Creates a calendar event with a reminder for the match, records it in MATCH_REMINDER and on
     * the model. Returns whether the event was created.
     */
    public static boolean setReminderForMatch(Context context, Activity activity, MatchesUIModel match) {
        String calendarId = PreferencesManager.getStringFromPref(context, PREF_CALENDAR_ID);
        if (TextUtils.isEmpty(calendarId)) {
            return false;
        }
        try {
            // The match date string is turned into the start time in milliseconds.
            long start = Utility.getLocalDateForEventReminder(match.getDateOfMatch());
            // A match without a group name is described by its round name instead.
            String round = TextUtils.isEmpty(match.getGroupName()) ? match.getRoundName() : match.getGroupName();
            ContentResolver resolver = context.getContentResolver();

            ContentValues event = new ContentValues();
            // A stored id that is not a number throws NumberFormatException here, and the catch
            // below turns it into false.
            event.put(CalendarContract.Events.CALENDAR_ID, Long.parseLong(calendarId));
            event.put(CalendarContract.Events.TITLE, match.getLeftTeamName() + " vs " + match.getRightTeamName());
            event.put(CalendarContract.Events.DESCRIPTION, round + ", " + match.getVenueName());
            event.put(CalendarContract.Events.EVENT_LOCATION, match.getVenueName() + ", " + match.getVenueCity());
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, start + MATCH_DURATION);
            // DTSTART is an absolute time in milliseconds; the device's zone only labels the
            // event.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // A null Uri means the provider did not create the row; nothing else has been written
            // at this point.
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            // The new event's row id is the last segment of the returned Uri; for example, a Uri
            // ending in /events/42 gives "42".
            String eventId = eventUri.getLastPathSegment();

            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventId));
            reminder.put(CalendarContract.Reminders.MINUTES, REMINDER_MINUTES);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);

            // The cache, the MATCH_REMINDER row and the model change only after the event exists,
            // so a failed insert above leaves all three untouched.
            synchronized (calendarEventIds) {
                calendarEventIds.add(eventId);
            }
            DBUtilities.updateReminderFlag(1, match.getActualMatchId(), eventId);
            match.setReminderSet(true);
            match.setEventID(eventId);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "setReminderForMatch Exception : " + e.toString());
        }
        return false;
    }

    /**
     * Deletes the event; true when a row was deleted.
     */
    public static boolean deleteEventFromCalendar(Context context, String eventID) {
        // A null or empty id deletes nothing.
        if (TextUtils.isEmpty(eventID)) {
            return false;
        }
        // parseLong is outside any try here, so an id that is not a number throws
        // NumberFormatException to the caller.
        Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(eventID));
        int rows = context.getContentResolver().delete(eventUri, null, null);
        synchronized (calendarEventIds) {
            // The id is removed from the cache even when no row was deleted.
            calendarEventIds.remove(eventID);
        }
        return rows > 0;
    }
}
