/*
 * Checks the alarm icons on schedule rows and in the header, and the calendar events behind them.
 * An alarm click opens a confirm dialog, which answer checks by title and then clicks.
 * calendarEvents counts the rows in the calendar events provider. background reads the drawable
 * resource an icon was created from, or 0 for none, so icon states can be compared with resource
 * ids. rowAlarm builds a new row view from the adapter each time, so it reflects the current data
 * rather than an on-screen row.
 */
package com.milalin.jindalleague;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;

import org.junit.Test;

/**
 * A match's reminder from its row, and all listed matches' reminders from the
 * header, in the calendar.
 */
public class RemindersTest extends AppTestBase {

    @Test
    public void rowAlarmAddsAndRemovesOneCalendarEvent() {
        ScheduleActivity schedule = openSchedule();
        // The plain white icon means no reminder; the _on icon means a reminder is set.
        assertEquals(R.drawable.icn_alarm_white, background(rowAlarm(schedule, 0)));

        rowAlarm(schedule, 0).performClick();
        // Declining the add dialog creates no event.
        answer(DialogAction.NEGATIVE, "Add Reminder");
        assertEquals(0, calendarEvents(schedule));

        rowAlarm(schedule, 0).performClick();
        answer(DialogAction.POSITIVE, "Add Reminder");
        assertEquals(1, calendarEvents(schedule));
        assertEquals(R.drawable.icn_alarm_white_on, background(rowAlarm(schedule, 0)));
        // Only row 0's icon changes; row 1 stays off.
        assertEquals(R.drawable.icn_alarm_white, background(rowAlarm(schedule, 1)));

        rowAlarm(schedule, 0).performClick();
        answer(DialogAction.POSITIVE, "Remove Reminder");
        assertEquals(0, calendarEvents(schedule));
        assertEquals(R.drawable.icn_alarm_white, background(rowAlarm(schedule, 0)));
    }

    @Test
    public void headerAlarmAddsAllUpcomingRemindersThenRemovesThem() {
        ScheduleActivity schedule = openSchedule();
        View header = schedule.findViewById(R.id.alarmClk);
        assertEquals(R.drawable.icn_alarm_black, background(header));

        header.performClick();
        answer(DialogAction.POSITIVE, "Add Reminder");
        // The header adds an event for each upcoming listed match, two in the sample data, and
        // then turns itself and each row's icon on.
        assertEquals(2, calendarEvents(schedule));
        assertEquals(R.drawable.icn_alarm_black_on, background(header));
        assertEquals(R.drawable.icn_alarm_white_on, background(rowAlarm(schedule, 1)));

        header.performClick();
        answer(DialogAction.POSITIVE, "Remove Reminder");
        assertEquals(0, calendarEvents(schedule));
        assertEquals(R.drawable.icn_alarm_black, background(header));
    }

    @Test
    public void playedMatchesShowNoAlarm() {
        ScheduleActivity schedule = openSchedule();
        schedule.findViewById(R.id.teamTab).performClick();
        driver.settle();
        // On the team tab, rows 0 and 1 have no alarm background at all, while row 2 still has
        // one. Clicking a row that has no alarm opens no dialog.
        assertEquals(0, background(rowAlarm(schedule, 0)));
        assertEquals(0, background(rowAlarm(schedule, 1)));
        assertEquals(R.drawable.icn_alarm_white, background(rowAlarm(schedule, 2)));
        rowAlarm(schedule, 0).performClick();
        assertEquals(null, latestDialog());
    }

    @Test
    public void eventDeletedInTheCalendarShowsAsGoneAfterRefresh() {
        ScheduleActivity schedule = openSchedule();
        rowAlarm(schedule, 0).performClick();
        answer(DialogAction.POSITIVE, "Add Reminder");
        assertEquals(R.drawable.icn_alarm_white_on, background(rowAlarm(schedule, 0)));

        // All events are deleted directly in the provider, outside the app. After refresh the icon
        // must turn back off, so its state is read back from the calendar.
        schedule.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, null, null);
        schedule.findViewById(R.id.refreshImageView).performClick();
        driver.settle();

        assertEquals(R.drawable.icn_alarm_white, background(rowAlarm(schedule, 0)));
    }

    private void answer(DialogAction action, String expectedTitle) {
        MaterialDialog dialog = (MaterialDialog) latestDialog();
        assertEquals(expectedTitle, dialog.getTitleView().getText().toString());
        dialog.getActionButton(action).performClick();
        driver.settle();
    }

    /** The alarm icon of a row of the open list, as the list's adapter draws it. */
    private static View rowAlarm(Activity schedule, int row) {
        ListView list = (ListView) schedule.findViewById(R.id.teamlist);
        return list.getAdapter().getView(row, null, list).findViewById(R.id.alarmImage);
    }

    static int background(View view) {
        Drawable background = view.getBackground();
        // getCreatedFromResId gives the resource id the drawable was inflated from.
        return background == null ? 0 : shadowOf(background).getCreatedFromResId();
    }

    private static int calendarEvents(Activity activity) {
        Cursor cursor = activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, null, null, null);
        // Counts every event in the provider, whatever created it.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
