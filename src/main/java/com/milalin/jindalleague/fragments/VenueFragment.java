/*
 * Shows the matches played in the city saved under the "selectedvenueitem" preference, with a
 * header for that venue and a clock button that sets or clears calendar reminders for all of them
 * at once. Each start runs RetriveData, which queries the database off the UI thread into the
 * shared matches list. attachAdaptor then binds the list, updates the clock icon, fills the venue
 * header and scrolls to the next relevant match. The clock button uses checkReminders to choose
 * between an add dialog and a remove dialog; confirming runs addAlarm or removeAlarm over the same
 * list and asks ScheduleActivity to refresh the fragment.
 */
package com.milalin.jindalleague.fragments;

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
import java.util.ArrayList;

public class VenueFragment extends Fragment {
    private View parentView;
    /**
     * Filled by getMatches on the background thread and read by the adapter, the reminder checks
     * and the alarm actions; stays null until a query has run.
     */
    ArrayList<MatchesUIModel> matches = null;
    public TabFragmentsListAdapter venueListAdapter;
    public Activity activity;
    public Context context;
    Handler handler = new Handler();
    Runnable runnable;
    private ListView countryWiseTeamList;
    private ImageView alarmClk;
    /**
     * Set by initializeScreen and read in attachAdaptor after loading, so a reminder-driven
     * refresh can scroll to remPosition instead of the date-based position.
     */
    private Boolean isReminder;
    private int remPosition;
    String city = "Manaus";

    /**
     * Joins matches with venue, round, group, both teams and MATCH_REMINDER, so only matches that
     * have a MATCH_REMINDER row are returned. Object ids are prefixed with 'Venue$', 'Round$' and
     * so on to match the stored foreign keys, and rows are ordered by date_time and replace
     * matches.
     */
    public void getMatches(String city) {
        // Escape double quotes so the city value stays inside the quoted literal
        String escapedCity = city == null ? null : city.replace("\"", "\"\"");
        String query = "select m.actual_match_id, t.country, t.country_code LEFT_COUNTRY_CODE,  "+
                "t.country LEFT_COUNTRY_NAME, t1.country RIGHT_COUNTRY_NAME, t1.country_code RIGHT_COUNTRY_CODE, M.DATE_TIME, M.RESULT, " +
                "M.TEAM1_POINT ,M.TEAM2_POINT ,M.TEAM1_GOALS ,M.TEAM2_GOALS ,v.name STADIUM, v.COUNTRY CITY,  " +
                "r.name ROUND_NAME, g.group_name, M.COMMENTS,mr.REMINDER_SET, mr.MATCH_EVENT_ID_CALENDAR, t.VALID_TEAM LEFT_VALID, t1.VALID_TEAM RIGHT_VALID " +
                "  from matches m inner join venue v on 'Venue$'||v.venueobject_id = m.venue_id  inner join rounds r on 'Round$'||r.roundsobject_id= m.round_id" +
                " inner join groups g on 'Group$'||g.groupsobject_id = m.group_id" +
                " inner join team_participant t on 'TeamParticipant$'||t.teamObject_id = m.team_participant_id1" +
                " inner join  MATCH_REMINDER mr on mr.ACTUAL_MATCH_ID =m.ACTUAL_MATCH_ID " +
                " inner join team_participant t1 on 'TeamParticipant$'||t1.teamObject_id = m.team_participant_id2" +
                " where upper(v.CITY) like \"" + escapedCity + "\" ORDER BY m.date_time";
        matches = DBUtilities.getMatchesforUI(query);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // parentView is kept for the later findViewById calls in attachAdaptor and changeVenue.
        parentView = inflater.inflate(R.layout.fragment_team, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        alarmClk = ((ImageView) parentView.findViewById(R.id.alarmClk));
        alarmClk.setVisibility(View.VISIBLE);
        alarmClk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers to add reminders when any upcoming match lacks a working calendar event;
                // otherwise it offers removal only if every match, past ones included, has one.
                // Example: all future matches set but one past match unset gives true, then false,
                // so no dialog opens.
                if (checkReminders(true) == false)
                    showMaterialDialogForReminder(activity, getResources().getString(R.string.add_Reminder), getResources().getString(R.string.all_reminder_msg), true);
                else if (checkReminders(false))
                    showMaterialDialogForReminder(activity, getResources().getString(R.string.remove_Reminder), getResources().getString(R.string.all_reminder_remove_msg), false);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is stored as both activity and context; the adapter, dialogs and calendar calls
        // use these fields.
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public void onStart() {

        super.onStart();
        // Reloads on every start with no pending reminder position, so returning to the screen
        // shows fresh reminder state.
        initializeScreen(false, 0);
        // The analytics session opened here is closed in onStop.
        FlurryAgent.onStartSession(getActivity(), getResources().getString(R.string.flurry_api_key));
        JLeagueAnalytics.trackEventThroughGoogleAnalytics(getActivity(), getActivity(), getResources().getString(R.string.screens_viewed), getResources().getString(R.string.screen_venues), getResources().getString(R.string.tapped_venues), 0L);
        FlurryAgent.logEvent(getResources().getString(R.string.tapped_venues));
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(getActivity());
    }


    public void initializeScreen(Boolean isReminder, int remPosition) {
        this.isReminder = isReminder;
        this.remPosition = remPosition;
        new RetriveData().execute();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // When runnable is null, the null token makes the handler remove all its pending callbacks
        // and messages.
        handler.removeCallbacksAndMessages(runnable);
    }

    /**
     * Loads matches off the UI thread and binds them when done. The progress bar belongs to
     * ScheduleActivity, so a host of another type throws a ClassCastException that is caught and
     * only logged.
     */
    public class RetriveData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try  {
                if (((ScheduleActivity) getActivity()).progressBar.getVisibility() == View.GONE)
                    ((ScheduleActivity) getActivity()).progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shows the off icon while loading; attachAdaptor switches it on again if all
            // reminders are set.
            if(alarmClk != null)
                alarmClk.setBackgroundResource(R.drawable.icn_alarm_black);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // With no saved venue the query is skipped and matches keeps its previous value.
            if (PreferencesManager.getStringFromPref(context, "selectedvenueitem") != null)
                getMatches(PreferencesManager.getStringFromPref(context, "selectedvenueitem"));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            // Runs on the UI thread after matches is filled, so the adapter and the selection see
            // the loaded list.
            attachAdaptor();
            try {
                if (((ScheduleActivity) getActivity()).progressBar.getVisibility() == View.VISIBLE)
                    ((ScheduleActivity) getActivity()).progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new adapter over the current list each time rather than updating the old one, then
     * sets the clock icon, the venue header and the scroll position.
     */
    public void attachAdaptor() {
        countryWiseTeamList = (ListView) parentView.findViewById(R.id.teamlist);
        venueListAdapter = new TabFragmentsListAdapter(activity, matches);
        countryWiseTeamList.setAdapter(venueListAdapter);
        venueListAdapter.notifyDataSetChanged();
        alarmClk.setBackgroundResource(R.drawable.icn_alarm_black);
        // On only when every match has a reminder whose event still exists in the calendar.
        if (checkReminders(false))
            alarmClk.setBackgroundResource(R.drawable.icn_alarm_black_on);
        try {
            // Errors while filling the header are ignored so the list still gets its scroll
            // position.
            changeVenue(activity);
        } catch (Exception e) {
        }
        try {
            Date today = new Date(System.currentTimeMillis());
            boolean isSet = false;
            Date matchDate;
            // Picks the first match held on today's date or later. Example: with matches on June
            // 12, 14 and 20 and today June 15, index 2 is selected; with today June 14 the day
            // fields match and index 1 is chosen even if kick-off has passed.
            for (int i = 0; i < matches.size(); i++) {
                long eventStartDate = Utility.getLocalDateForEvent(matches.get(i).getDateOfMatch());
                matchDate = new Date(eventStartDate);
                // Compares the local day, month and year fields, because today also carries the
                // current time and after alone would skip a match held earlier today.
                if (matchDate.getDate() == today.getDate() && matchDate.getMonth() == today.getMonth() && matchDate.getYear() == today.getYear()) {
                    countryWiseTeamList.setSelection(i);
                    isSet = true;
                    break;
                } else if (matchDate.after(today)) {
                    countryWiseTeamList.setSelection(i);
                    isSet = true;
                    break;
                }
            }
            // With no upcoming match, scrolls to the last one if it is already past, else to the
            // top. An empty list makes get(-1) throw, which the catch swallows, leaving the list
            // at its default position.
            if (isSet == false) {
                long eventStartDate = Utility.getLocalDateForEvent(matches.get(matches.size() - 1).getDateOfMatch());
                matchDate = new Date(eventStartDate);
                if (today.after(matchDate))
                    countryWiseTeamList.setSelection(matches.size() - 1);
                else
                    countryWiseTeamList.setSelection(0);
            }
        } catch (Exception ex) {
        }
        // A reminder-driven refresh overrides the date-based position with the stored row.
        if (isReminder) {
            try {
                countryWiseTeamList.setSelection(remPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Looks up the saved venue's details; entries 0 to 2 must be non-null or the header is left
     * unchanged. Entry 0 is shown upper-cased as the title, and entries 3 and 2 are joined by a
     * bar and the capacity label; the countryImg view is hidden.
     */
    public void changeVenue(Context context) {
        String[] cityStadium = DBUtilities
                .getVenueDetails(PreferencesManager.getStringFromPref(context,
                        "selectedvenueitem"));
        if (cityStadium == null || cityStadium[0] == null
                || cityStadium[1] == null || cityStadium[2] == null) {
            return;
        }
        final TextView countryName = (TextView) parentView.findViewById(R.id.countryName);
        countryName.setVisibility(View.VISIBLE);
        countryName.setText(cityStadium[0].toUpperCase());

        final TextView venueDetails = (TextView) parentView.findViewById(R.id.venueDetails);
        venueDetails.setVisibility(View.VISIBLE);
        try {
            // Entry 3 is not null-checked above; an array shorter than four throws here and only
            // this text is skipped.
            venueDetails.setText(cityStadium[3] + " | " + getString(R.string.capacity) + ": " + cityStadium[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        parentView.findViewById(R.id.countryImg).setVisibility(View.GONE);
    }

    private void showMaterialDialogForReminder(Context context, String strTitle, String strMessage, final boolean isAddAlarm) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
        dialogBuilder.title(strTitle);
        dialogBuilder.content(strMessage);
        dialogBuilder.positiveText("Yes");
        dialogBuilder.negativeText("No");
        dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // Adding writes calendar events, so it runs in a background task that refreshes
                // the fragment when done; removal runs here on the UI thread.
                if (isAddAlarm)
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
                else
                    removeAlarm();
                // This refresh runs right after the choice in both cases, so for an add the
                // fragment is refreshed once now and again when the task ends.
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
     * Returns false at the first match lacking a reminder or whose saved event is gone from the
     * calendar, and true otherwise, including for an empty list. With needToCheckDate, only
     * matches whose local start is still in the future are checked.
     */
    private boolean checkReminders(boolean needToCheckDate) {
        Date matchDate,today;
        boolean isSet = true;
        for (MatchesUIModel match : matches) {
            if (needToCheckDate) {
                long eventStartDate = Utility.getLocalDateForEvent(match.getDateOfMatch());
                matchDate = new Date(eventStartDate);
                today = new Date(System.currentTimeMillis());
                if ((!match.isReminderSet() && today.before(matchDate)) ||
                        (match.isReminderSet() && today.before(matchDate) && !CalendarUtility.isEventExistInCalendar(context,match.getEventID()))) {
                    isSet = false;
                    break;
                }
            } else {
                if (!match.isReminderSet() || (match.isReminderSet() && !CalendarUtility.isEventExistInCalendar(context,match.getEventID()))) {
                    isSet = false;
                    break;
                }
            }
        }
        return isSet;
    }

    /**
     * Runs on a background thread. It sets a calendar reminder for every match that has none or
     * whose saved event no longer exists, with no date filter. Each such match is marked set in
     * the model and logs one analytics event.
     */
    private void addAlarm() {
        FlurryAgent.logEvent(getResources().getString(R.string.reminder_to_all_matches)+" "+getResources().getString(R.string.screen_venues));
        for (MatchesUIModel match : matches) {
            if (!match.isReminderSet()) {
                CalendarUtility.setReminderForMatch(context, getActivity(), match);
                match.setReminderStatus(1);
                JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, getActivity(), getResources().getString(R.string.reminder_category),
                        getResources().getString(R.string.screen_venues)+"-"+getResources().getString(R.string.reminder_to_all_action),getResources().getString(R.string.reminder_to_all_label), 0L);
            }else if(match.isReminderSet() && !CalendarUtility.isEventExistInCalendar(context,match.getEventID())){
                CalendarUtility.setReminderForMatch(context, getActivity(), match);
                match.setReminderStatus(1);
                JLeagueAnalytics.trackEventThroughGoogleAnalytics(context, getActivity(), getResources().getString(R.string.reminder_category),
                        getResources().getString(R.string.screen_venues)+"-"+getResources().getString(R.string.reminder_to_all_action),getResources().getString(R.string.reminder_to_all_label), 0L);
            }
        }
    }


    /**
     * Deletes each set reminder's calendar event. The database flag and the model are cleared only
     * when deletion succeeds, so a failed delete leaves that match marked as set.
     */
    private void removeAlarm() {
        for (MatchesUIModel match : matches) {
            if (match.isReminderSet()) {
                boolean isEventDeleted = CalendarUtility.deleteEventFromCalendar(context, match.getEventID());
                if (isEventDeleted) {
                    DBUtilities.updateReminderFlag(0, match.getActualMatchId(), "");
                    match.setReminderStatus(0);
                }
            }
        }
        // Refreshes the list in place and shows the off icon.
        venueListAdapter.notifyDataSetChanged();
        alarmClk.setBackgroundResource(R.drawable.icn_alarm_black);
    }
}
