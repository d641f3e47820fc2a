/*
 * Shows the matches stored for the date kept under the "selecteddateitem" preference, and lets the
 * user add or remove calendar reminders for all of them at once. Each start reloads the data:
 * initializeScreen runs RetriveData, whose background step getMatches queries every match with a
 * reminder row and keeps those on the chosen date in matches. Its UI step attachAdaptor then binds
 * the list, sets the alarm icon and the date header. The alarm icon checks the reminder state of
 * matches through checkReminders and opens a confirmation dialog that adds or deletes calendar
 * events and refreshes the screen through ScheduleActivity.
 */
package com.milalin.jindalleague.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.R;
import com.milalin.jindalleague.adapters.TabFragmentsListAdapter;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.models.MatchesUIModel;
import com.milalin.jindalleague.util.JLeagueAnalytics;
import com.milalin.jindalleague.utilities.CalendarUtility;
import com.milalin.jindalleague.utilities.Utility;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;
import com.flurry.android.FlurryAgent;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DateFragment extends Fragment {
    /**
     * Rows for the selected date that back the list adapter; every reminder check and bulk add or
     * remove walks this list.
     */
    ArrayList<MatchesUIModel> matches = null;
    public TabFragmentsListAdapter countryWiseTemaListAdaptor;

    public Activity activity;
    private View parentView;
    public Context context;
    private ListView countryWiseTeamList;
    /**
     * Every row returned by the match query, before filtering by date; reused and cleared between
     * loads.
     */
    ArrayList<MatchesUIModel> mList =null;
    private ImageView alarmClk;
    /**
     * Row to select after loading when isReminder is true; both are set by initializeScreen and
     * read in attachAdaptor.
     */
    private int remPosition;
    private Boolean isReminder;

    Handler handler = new Handler();
    Runnable runnable;


    /**
     * Set by getMatches from the last row on the selected date: true when that match's start is
     * not after now, which makes attachAdaptor clear the icon background.
     */
    boolean isAlarmClockVisible=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_team, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        alarmClk = (ImageView) parentView.findViewById(R.id.alarmClk);
        alarmClk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkReminders(true) is false when any upcoming match lacks a live calendar
                // event, so "add all" is offered; otherwise removal is offered only if every match
                // has a reminder whose event still exists. For example, with two upcoming matches,
                // one reminded and one not, the add dialog appears. With an empty list both checks
                // return true, so the remove dialog is shown.
                if (!checkReminders(true)) {
                    showMaterialDialogForReminder(activity, getResources().getString(R.string.add_Reminder), getResources().getString(R.string.all_reminder_msg), true);
                } else {
                    if (checkReminders(false)) {
                        showMaterialDialogForReminder(activity, getResources().getString(R.string.remove_Reminder), getResources().getString(R.string.all_reminder_remove_msg), false);

                    }
                }
            }
        });

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start with no reminder row to jump to; the Flurry session opened here
        // is closed in onStop.
        initializeScreen(false,0);
        FlurryAgent.onStartSession(getActivity(), getResources().getString(R.string.flurry_api_key));

        JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, getActivity(), getResources().getString(R.string.screens_viewed), getResources().getString(R.string.screen_dates), getResources().getString(R.string.tapped_dates), 0L);
        FlurryAgent.logEvent(getResources().getString(R.string.tapped_dates));
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(getActivity());
    }

    public void initializeScreen(Boolean isReminder, int remPosition) {
        this.isReminder = isReminder;
        this.remPosition = remPosition;
        // A fresh empty list replaces the old one before the task runs, so a reminder check made
        // during loading sees no matches.
        matches = new ArrayList<>();
        new RetriveData().execute();
    }

    public void attachAdaptor() {

        // The list view is looked up and bound only when there are rows; an empty day leaves the
        // previous header and icon untouched.
        if (matches != null && !matches.isEmpty()) {
            countryWiseTeamList = (ListView) parentView.findViewById(R.id.teamlist);
            countryWiseTemaListAdaptor = new TabFragmentsListAdapter(activity, matches);
            countryWiseTeamList.setAdapter(countryWiseTemaListAdaptor);
            countryWiseTemaListAdaptor.notifyDataSetChanged();
            scrollToPosition();
            // Order matters here because each call overwrites the last: plain icon first, the "on"
            // icon if every match has a live reminder, then no background at all when
            // isAlarmClockVisible is true.
            alarmClk.setBackgroundResource(R.drawable.icn_alarm_black);
            if (checkReminders(false)) {
                alarmClk.setBackgroundResource(R.drawable.icn_alarm_black_on);
            }
            if (isAlarmClockVisible) {
                alarmClk.setBackgroundResource(0);
            }
            changeDate(activity);
        }
        // When matches was empty, countryWiseTeamList may still be unset here; the catch absorbs
        // that failure instead of crashing.
        if (isReminder) {
            try {
                countryWiseTeamList.setSelection(remPosition);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
    public void changeDate(Context context) {
        // Expects "yyyy-MM-dd", for example "2016-06-10", which splits into year 2016, month 6
        // (stored as index 5 because Calendar months start at 0) and day 10. A null or malformed
        // value throws here.
        String selectedDate = PreferencesManager.getStringFromPref(activity, "selecteddateitem");
        String[] dt = selectedDate.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Integer.parseInt(dt[0]), Integer.parseInt(dt[1]) - 1,
                Integer.parseInt(dt[2]));
        String dayinString = Utility.getDayInString(calendar, context);
        // The header reads as the weekday, a comma and the date reformatted with the app's row
        // format, all in upper case.
        selectedDate = Utility.getDateFromOneFormatToAnother(selectedDate, "yyyy-MM-dd", context.getString(R.string.match_row_date_format));
        System.out.println("date : " + selectedDate);
        TextView countryName = (TextView) parentView.findViewById(R.id.countryName);
        countryName.setVisibility(View.VISIBLE);
        countryName.setText((dayinString + ", " + selectedDate).toUpperCase());
        TextView venueDetails = (TextView) parentView.findViewById(R.id.venueDetails);
        venueDetails.setVisibility(View.GONE);
        ImageView countryFlag;
        countryFlag = (ImageView) parentView.findViewById(R.id.countryImg);
        countryFlag.setVisibility(View.GONE);
    }

    /**
     * Runs on RetriveData's background thread.
     */
    public void getMatches(String dateOfMatch) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {

            mList.clear();

        }

        // Every join is INNER, so only matches that have a venue, round, group, both teams and a
        // MATCH_REMINDER row are returned, sorted by start time.
        String matchesQuery = " select distinct m.ACTUAL_MATCH_ID, t.country,t.NAME LEFT_COUNTRY_NAME," +
                "t.country_code LEFT_COUNTRY_CODE," +
                "t1.NAME RIGHT_COUNTRY_NAME, " +
                " t1.country_code RIGHT_COUNTRY_CODE," +
                "M.DATE_TIME, M.RESULT, v.name STADIUM, v.COUNTRY CITY, r.name ROUND_NAME, g.GROUP_NAME," +
                "M.COMMENTS ,M.TEAM1_POINT ,M.TEAM2_POINT ,M.TEAM1_GOALS ,M.TEAM2_GOALS ," +
                "mr.REMINDER_SET, mr.MATCH_EVENT_ID_CALENDAR, t.VALID_TEAM LEFT_VALID, t1.VALID_TEAM RIGHT_VALID " +
                "from  MATCHES m " +
                " INNER JOIN  VENUE v  ON 'Venue$'||v.venueobject_id = m.venue_id" +
                "  INNER JOIN ROUNDS r ON 'Round$'||r.roundsobject_id = m.round_id" +
                "  INNER JOIN GROUPS g  ON 'Group$'||g.groupsobject_id = m.group_id " +
                " INNER JOIN  TEAM_PARTICIPANT t  ON 'TeamParticipant$'||t.teamObject_id = m.team_participant_id1" +
                "  INNER JOIN MATCH_REMINDER mr " +
                " ON mr.ACTUAL_MATCH_ID = m.ACTUAL_MATCH_ID" +
                " INNER JOIN TEAM_PARTICIPANT t1 ON 'TeamParticipant$'||t1.teamObject_id = m.team_participant_id2 " +
                " ORDER BY m.date_time";

        mList = DBUtilities.getMatchesforUI(matchesQuery);
        try {
            if (!matches.isEmpty()) {
                matches.clear();
            }
            for (int i = 0; i < mList.size(); i++) {
                // Keeps a row when its stored timestamp string contains the date text, e.g.
                // "2016-06-10" matches "2016-06-10T18:00:00.000Z".
                if (mList.get(i).getDateOfMatch().contains(dateOfMatch)) {
                    matches.add(mList.get(i));

                    java.util.Date today = new Date(System.currentTimeMillis());
                    // The trailing 'Z' is a quoted literal, so the time is parsed in the device's
                    // default zone rather than UTC. A parse failure jumps to the catch and ends
                    // the loop, leaving only the rows added so far.
                    SimpleDateFormat formatter = new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    if (today.before(formatter.parse(mList.get(i).getDateOfMatch()))) {
                        isAlarmClockVisible = false;
                    } else {
                        isAlarmClockVisible = true;
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The runnable field serves as the token; when it is null, every pending callback and
        // message on handler is removed.
        handler.removeCallbacksAndMessages(runnable);
    }


    public class RetriveData extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The cast assumes the host is ScheduleActivity; any cast or null failure is
                // caught so loading still proceeds.
                if (((ScheduleActivity) getActivity()).progressBar.getVisibility() == View.GONE) {
                    ((ScheduleActivity) getActivity()).progressBar.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (alarmClk != null) {
                alarmClk.setBackgroundResource(R.drawable.icn_alarm_black);
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // With no selected date nothing is queried, and attachAdaptor later sees an empty
            // list.
            if (PreferencesManager.getStringFromPref(activity, "selecteddateitem") != null) {
                getMatches(PreferencesManager.getStringFromPref(activity, "selecteddateitem"));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after getMatches has filled matches, so views can be touched
            // safely here.
            attachAdaptor();
            try {
                if (((ScheduleActivity) getActivity()).progressBar.getVisibility() == View.VISIBLE) {
                    ((ScheduleActivity) getActivity()).progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    private void showMaterialDialogForReminder(final Context context, final String strTitle, final String strMessage, final boolean isAddAlarm) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
        dialogBuilder.title(strTitle);
        dialogBuilder.content(strMessage);
        dialogBuilder.positiveText("Yes");
        dialogBuilder.negativeText("No");

        dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                if (isAddAlarm) { //Add Reminder
                    // Adding reminders writes calendar events off the UI thread, then asks the
                    // activity to rebuild the fragment once they are in place.
                    new AsyncTask<Void, Void, Void>() {


                        @Override
                        protected Void doInBackground(Void... params) {
                            addAlarm();
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            try {
                                ((ScheduleActivity) context).updateFragment(false, 0);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.execute();
                } else {    //Remove Reminder
                    // Removal runs directly on the UI thread inside the dialog callback.
                    removeAlarm();
                }
                // Also runs right after the add task is started, before that task finishes, so the
                // screen reloads once now and again when adding completes.
                try {
                    ((ScheduleActivity) context).updateFragment(false, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });

        dialogBuilder.show();

    }

    /**
     * In date mode, matches whose start is not in the future are skipped, and the result is false
     * as soon as an upcoming match has no reminder or its calendar event is gone. In full mode,
     * every match must have a reminder flag and an existing event. Both modes return true for an
     * empty list.
     */
    private boolean checkReminders(boolean needToCheckDate) {
        for (MatchesUIModel iMatches : matches) {

            if (needToCheckDate) { // This will check only for upcoming matchesDate
                // The stored timestamp is converted to a local epoch value before it is compared
                // with the current time.
                long longConvertedDate = Utility.getLocalDateForEvent(iMatches.getDateOfMatch());
                java.util.Date iMatchDate = new Date(longConvertedDate);
                java.util.Date today = new Date(System.currentTimeMillis());
                if (!iMatches.isReminderSet() && today.before(iMatchDate)) {
                    return false;
                }
                if (iMatches.isReminderSet() && today.before(iMatchDate)) {
                    boolean isEventExist = CalendarUtility.isEventExistInCalendar(context, iMatches.getEventID());
                    if (isEventExist) {
                        continue;
                    } else {
                        return false;
                    }
                }
            } else { // This will check whether every match has a reminder in the calendar

                if (iMatches.isReminderSet()) {
                    boolean isEventExist = CalendarUtility.isEventExistInCalendar(context, iMatches.getEventID());
                    if (isEventExist) {
                        continue;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    private void addAlarm() {

        FlurryAgent.logEvent(getResources().getString(R.string.reminder_to_all_matches) + " " + getResources().getString(R.string.screen_dates));
        // Sets a reminder on each match that has none, and again on any match whose flag is set
        // but whose calendar event has disappeared; a match with a live event is left as is. No
        // date check is made, so past matches on the day are included.
        for (MatchesUIModel match : matches) {
            if (!match.isReminderSet()) {
                CalendarUtility.setReminderForMatch(context, getActivity(), match);
                // Only the in-memory status changes here; the flag is stored in the database only
                // if setReminderForMatch does that itself.
                match.setReminderStatus(1);
                JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, getActivity(), getResources().getString(R.string.reminder_category), getResources().getString(R.string.screen_dates) + "-" + PreferencesManager.getStringFromPref(activity, "selecteddateitem") + " " + getResources().getString(R.string.reminder_to_all_action), getResources().getString(R.string.reminder_to_all_label), 0L);

            } else {
                if (match.isReminderSet()) {
                    boolean isEventExist = CalendarUtility.isEventExistInCalendar(context, match.getEventID());
                    if (isEventExist) continue;
                    else {
                        CalendarUtility.setReminderForMatch(context, getActivity(), match);
                        match.setReminderStatus(1);
                        JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, getActivity(), getResources().getString(R.string.reminder_category), getResources().getString(R.string.screen_dates) + "-" + PreferencesManager.getStringFromPref(activity, "selecteddateitem") + " " + getResources().getString(R.string.reminder_to_all_action), getResources().getString(R.string.reminder_to_all_label), 0L);

                    }
                }

            }
        }

    }

    private void removeAlarm() {
        for (MatchesUIModel iMatches : matches) {
            if (iMatches.isReminderSet()) {
                boolean isEventDeleted = CalendarUtility.deleteEventFromCalendar(context, iMatches.getEventID());
                // The database flag and the row status are cleared only when the calendar delete
                // succeeds, so a failed delete keeps the row marked as reminded.
                if (isEventDeleted) {
                    DBUtilities.updateReminderFlag(0, iMatches.getActualMatchId(), "");
                    iMatches.setReminderStatus(0);
                }
            }
        }
        // Redraws the rows and resets the icon without reloading, using the statuses just changed
        // in memory.
        countryWiseTemaListAdaptor.notifyDataSetChanged();
        alarmClk.setBackgroundResource(R.drawable.icn_alarm_black);
    }


    private void scrollToPosition() {
        // Picks the first row in which either team matches the saved favourite, ignoring case and
        // surrounding spaces; "None" or an empty name means no favourite. For example, with
        // favourite "India" and rows [A v B, India v C], row 1 is selected.
        String favTeamName = PreferencesManager.getStringFromPref(activity, "favoriteTeam");
        int position = -1;
        for (int i = 0; i < matches.size(); i++) {

            if (!favTeamName.equals(null) && !favTeamName.equalsIgnoreCase("None") && !favTeamName.equals("")) {
                if (favTeamName.trim().equalsIgnoreCase(matches.get(i).getLeftTeamName().trim()) || favTeamName.trim().equalsIgnoreCase(matches.get(i).getRightTeamName().trim())) {
                    position = i;
                    break;
                }
            }
        }
        if (position != -1) {
            countryWiseTeamList.setSelection(position);
        }

    }

}
