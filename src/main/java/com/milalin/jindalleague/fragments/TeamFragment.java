/*
 * Shows one team's match list on a tab of ScheduleActivity and lets the user add or remove
 * calendar reminders for all of that team's matches at once. Each onStart runs initializeScreen,
 * which starts RetriveData: that task reads the selected team code from preferences, loads the
 * team's matches from the local database off the UI thread, and then calls attachAdaptor to bind
 * the list, fill the header and scroll to the relevant match. The matches field is the shared
 * state. The alarm button, checkReminders, addAlarm and removeAlarm all read it and change the
 * reminder status of its items, after which the fragment is reloaded through
 * ScheduleActivity.updateFragment.
 */
package com.milalin.jindalleague.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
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

public class TeamFragment extends Fragment {

    /**
     * Not read or written anywhere in this class; the list actually shown is matches.
     */
    ArrayList<MatchesUIModel> mList = null;
    /**
     * Set in onAttach and used as the Context for preferences, the adapter and dialogs, including
     * from the background task, so it must be set before initializeScreen runs.
     */
    public Activity activity;
    public Context context;
    private ListView countryWiseTeamList;
    public TabFragmentsListAdapter countryWiseTemaListAdaptor;
    private View parentView;
    /**
     * Replaced wholesale: emptied by initializeScreen, then swapped for the database result by
     * getMatches, so other methods must not keep a reference to an older list.
     */
    ArrayList<MatchesUIModel> matches;
    private ImageView alarmClk;
    Handler handler = new Handler();
    Runnable runnable;
    /**
     * Stored by initializeScreen and read in attachAdaptor after loading. When isReminder is true,
     * this index overrides the date-based scroll position.
     */
    int remPosition;
    Boolean isReminder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        parentView = inflater.inflate(R.layout.fragment_team, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        alarmClk = (ImageView) parentView.findViewById(R.id.alarmClk);
        alarmClk.setVisibility(View.VISIBLE);
        alarmClk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An add offer is made when some upcoming match has no calendar reminder.
                // Otherwise a remove offer is made only if every match, past ones included, has
                // one. If all upcoming matches are covered but a past one is not, the tap does
                // nothing. Before loading finishes, matches is empty, so both checks return true
                // and the remove dialog appears.
                if (!checkReminders(true))
                    showMaterialDialogForReminder(activity, getResources().getString(R.string.add_Reminder), getResources().getString(R.string.all_reminder_msg), true);
                else if (checkReminders(false))
                    showMaterialDialogForReminder(activity, getResources().getString(R.string.remove_Reminder), getResources().getString(R.string.all_reminder_remove_msg), false);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so the list and reminder icon are reloaded each
        // time the fragment becomes visible again.
        initializeScreen(false, 0);
        FlurryAgent.onStartSession(getActivity(), getResources().getString(R.string.flurry_api_key));
        JLeagueAnalytics.trackEventThroughGoogleAnalytics(getActivity(),
                getActivity(),
                getResources().getString(R.string.screens_viewed),
                getResources().getString(R.string.screen_teams),
                getResources().getString(R.string.tapped_teams),
                0);
        FlurryAgent.logEvent(getResources().getString(R.string.tapped_teams));
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(getActivity());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Stores the scroll override before the task starts, because onPostExecute reads it on the UI
     * thread once the database load completes.
     */
    public void initializeScreen(Boolean isReminder, int remPosition) {
        this.isReminder = isReminder;
        this.remPosition = remPosition;
        matches = new ArrayList<MatchesUIModel>();
        new RetriveData().execute();
    }

    public class RetriveData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The cast assumes the host is ScheduleActivity; any failure, including a
                // ClassCastException or a null activity, is caught and only printed, so loading
                // still proceeds.
                if (((ScheduleActivity)getActivity()).progressBar.getVisibility() == View.GONE)
                    ((ScheduleActivity)getActivity()).progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (alarmClk != null)
                alarmClk.setBackgroundResource(R.drawable.icn_alarm_black);
        }

        @Override
        protected Void doInBackground(Void... p) {
            // When no team has been chosen yet, the first team code from the activity's teamCMList
            // is upper-cased and saved as the default, so later reads of selectedteamitem in
            // changeTeam and addAlarm find a value.
            if (PreferencesManager.getStringFromPref(activity, "selectedteamitem") != null){
                getMatches(PreferencesManager.getStringFromPref(activity, "selectedteamitem"));
            } else {
                PreferencesManager.setStringToPref(activity, "selectedteamitem", ((ScheduleActivity)activity).teamCMList.get(0).getTeamCode().toUpperCase());
                getMatches(PreferencesManager.getStringFromPref(activity, "selectedteamitem"));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after getMatches has replaced matches, so the adapter is built
            // from the freshly loaded list.
            attachAdaptor();
            try {
                if (((ScheduleActivity)getActivity()).progressBar.getVisibility() == View.VISIBLE)
                    ((ScheduleActivity)getActivity()).progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void attachAdaptor() {
        // A new adapter is created on every load, not updated in place, because matches now refers
        // to a different list object.
        countryWiseTeamList = (ListView) parentView.findViewById(R.id.teamlist);
        countryWiseTemaListAdaptor = new TabFragmentsListAdapter(activity, matches);
        countryWiseTeamList.setAdapter(countryWiseTemaListAdaptor);
        countryWiseTemaListAdaptor.notifyDataSetChanged();
        changeTeam(activity);
        alarmClk.setBackgroundResource(R.drawable.icn_alarm_black);

        // Turns the icon on only when every loaded match has a reminder that still exists in the
        // calendar. Past matches count too, since the date check is off.
        if (checkReminders(false))
            alarmClk.setBackgroundResource(R.drawable.icn_alarm_black_on);

        // Scroll to today's match or the next upcoming one
        try {
            Date today = new Date(System.currentTimeMillis());
            boolean isSet = false;
            // Relies on the query's ORDER BY date_time: the first match on today's calendar day or
            // later is selected. For example, with matches on the 5th, 10th and 12th and today the
            // 10th, index 1 is selected. The Date getters compare day, month and year in the
            // device's time zone.
            for (int i = 0; i < matches.size(); i++) {
                long eventStartDate = Utility.getLocalDateForEvent(matches.get(i).getDateOfMatch());
                Date matchDate = new Date(eventStartDate);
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
            // No match is today or later, so all are in the past and the last index is chosen. The
            // else branch is reached only if the last date is not before now. With an empty list,
            // get(-1) throws, the empty catch swallows it, and no selection is made.
            if (!isSet) {
                long eventStartDate = Utility.getLocalDateForEvent(matches.get(matches.size() - 1).getDateOfMatch());
                Date matchDate = new Date(eventStartDate);

                if (today.after(matchDate))
                    countryWiseTeamList.setSelection(matches.size() - 1);
                else
                    countryWiseTeamList.setSelection(0);
            }
        } catch (Exception e) {
        }

        // A reminder-driven refresh jumps to the given row, overriding the date-based position
        // chosen above.
        if (isReminder) {
            try {
                countryWiseTeamList.setSelection(remPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // runnable is never assigned in this class, so the token is null, which removes every
        // pending callback and message on this handler.
        handler.removeCallbacksAndMessages(runnable);
    }

    public void changeTeam(Context context) {
        TextView countryName = (TextView) parentView.findViewById(R.id.countryName);
        // The header name comes from a database lookup by the stored code, and the flag drawable
        // is found by name: code lower-cased plus "_b", so "ABC" looks up abc_b. def_b is used
        // when getResourceId returns 0.
        String cName = DBUtilities.getCountryName(PreferencesManager.getStringFromPref(activity, "selectedteamitem"));
        countryName.setText(cName.toUpperCase());
        TextView venueDetails = (TextView) parentView.findViewById(R.id.venueDetails);
        venueDetails.setVisibility(View.GONE);
        ImageView countryFlag = (ImageView) parentView.findViewById(R.id.countryImg);
        if (Utility.getResourceId(context, PreferencesManager.getStringFromPref(activity, "selectedteamitem").toLowerCase() + "_b", "drawable", context.getPackageName()) == 0)
            countryFlag.setBackgroundResource(R.drawable.def_b);
        else
            countryFlag.setBackgroundResource(Utility.getResourceId(context, PreferencesManager.getStringFromPref(activity, "selectedteamitem").toLowerCase() + "_b", "drawable", context.getPackageName()));

        // The length check keeps substring(0, 3) from throwing on names shorter than three
        // characters.
        if (ScheduleActivity.context != null && cName.length() >= 3) {
            JLeagueAnalytics.trackEventThroughGoogleAnalytics(ScheduleActivity.context,
                    activity,
                    ScheduleActivity.context.getResources().getString(R.string.GATapteam),
                    ScheduleActivity.context.getResources().getString(R.string.GATeams),
                    ScheduleActivity.context.getResources().getString(R.string.GATappedOn) + cName.substring(0, 3), 0);
        }
    }

    public void getMatches(String countryCode) {
        // Escape quotes so the code cannot break out of the SQL literal
        String safeCountryCode = countryCode == null ? null : countryCode.replace("'", "''");
        // t is the selected team and t1 the opponent in the same match. The CASE expressions swap
        // points and goals so the TEAM1 columns always hold the selected team's figures, whichever
        // side it played. The inner join on MATCH_REMINDER drops matches without a reminder row.
        // The condition t.country != t1.country stops the team from being paired with itself.
        String newQuery = "select distinct m.ACTUAL_MATCH_ID, t.country, t.NAME LEFT_COUNTRY_NAME, t.country_code LEFT_COUNTRY_CODE, t1.NAME RIGHT_COUNTRY_NAME, t1.country_code RIGHT_COUNTRY_CODE,M.DATE_TIME, v.name STADIUM, v.COUNTRY CITY, r.name ROUND_NAME," +
                " g.GROUP_NAME,M.COMMENTS " + ",mr.REMINDER_SET, mr.MATCH_EVENT_ID_CALENDAR," +
                "M.RESULT, case 'TeamParticipant$'||t.teamObject_id WHEN m.team_participant_id1 THEN m.[TEAM1_POINT] ELSE m.[TEAM2_POINT] END as 'TEAM1_POINT', case 'TeamParticipant$'||t1.teamObject_id WHEN m.team_participant_id1 THEN m.[TEAM1_POINT] ELSE m.[TEAM2_POINT] END as 'TEAM2_POINT'," +
                " case 'TeamParticipant$'||t.teamObject_id WHEN m.team_participant_id1 THEN M.TEAM1_GOALS ELSE M.TEAM2_GOALS END as 'TEAM1_GOALS'," +
                " case 'TeamParticipant$'||t1.teamObject_id WHEN m.team_participant_id1 THEN M.TEAM1_GOALS ELSE M.TEAM2_GOALS END as 'TEAM2_GOALS', t.VALID_TEAM LEFT_VALID, t1.VALID_TEAM RIGHT_VALID" +
                " from TEAM_PARTICIPANT t1 inner join MATCHES m on ('TeamParticipant$'||t1.teamObject_id = m.team_participant_id1 or 'TeamParticipant$'||t1.teamobject_id = m.team_participant_id2)" +
                " inner join TEAM_PARTICIPANT t on t.country_code = '" + safeCountryCode + "'and ('TeamParticipant$'||t.teamObject_id = m.team_participant_id1 or 'TeamParticipant$'||t.teamobject_id = m.team_participant_id2)" +
                " inner join VENUE v on 'Venue$'||v.venueobject_id = m.venue_id" +
                " inner join ROUNDS r on 'Round$'||r.roundsobject_id = m.round_id" +
                " inner join MATCH_REMINDER mr on mr.ACTUAL_MATCH_ID = m.ACTUAL_MATCH_ID" +
                " inner join GROUPS g on 'Group$'||g.groupsobject_id = m.group_id where t.country != t1.country"
                + "  ORDER BY m.date_time";

        Log.i("Team Query", newQuery);

        matches = DBUtilities.getMatches(newQuery);
    }

    private void showMaterialDialogForReminder(Context context, String strTitle, String strMessage, boolean isAddAlarm) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
        dialogBuilder.title(strTitle);
        dialogBuilder.content(strMessage);
        dialogBuilder.positiveText("Yes");
        dialogBuilder.negativeText("No");
        dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // Adding creates calendar events for many matches, so it runs in a background task
                // and refreshes the fragment only after finishing. Removing runs directly on the
                // UI thread.
                if (isAddAlarm) {
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            addAlarm();
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                            try {
                                ((ScheduleActivity) context).updateFragment(false, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.execute();
                }
                else
                    removeAlarm();

                // Runs immediately in both branches. In the add branch this happens before the
                // background addAlarm finishes, so the refresh in onPostExecute is the one that
                // shows the new reminders.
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

    // Returns false as soon as a match (only an upcoming one when needToCheckDate) has no reminder in the calendar
    private boolean checkReminders(boolean needToCheckDate) {
        // Returns true when the list is empty or every match checked passes. With needToCheckDate,
        // matches on or before now are skipped. Because && binds tighter than ||, each condition
        // reads as either no flag, or a flag whose calendar event is missing.
        for (MatchesUIModel match : matches) {
            if (needToCheckDate) {
                long eventStartDate = Utility.getLocalDateForEvent(match.getDateOfMatch());
                Date matchDate = new Date(eventStartDate);
                Date today = new Date(System.currentTimeMillis());
                if (!match.isReminderSet() && today.before(matchDate) || match.isReminderSet() && today.before(matchDate) && !CalendarUtility.isEventExistInCalendar(context, match.getEventID())) {
                    return false;
                }
            } else {
                if (!match.isReminderSet() || match.isReminderSet() && !CalendarUtility.isEventExistInCalendar(context, match.getEventID())) {
                    return false;
                }
            }
        }
        return true;
    }

    private void addAlarm() {
        // Runs on the background thread of the add task. It reads resources and preferences there,
        // and sets each match's status on the shared list without notifying the adapter; the
        // fragment refresh afterwards reloads the list.
        FlurryAgent.logEvent(getResources().getString(R.string.reminder_to_all_matches) + " " + getResources().getString(R.string.screen_teams));

        for (MatchesUIModel match : matches) {
            // A reminder is created when the match has no flag, or when the flag is set but its
            // calendar event has been deleted. Analytics is logged once per match handled, not
            // once per tap.
            if (!match.isReminderSet()) {
                CalendarUtility.setReminderForMatch(context, getActivity(), match);
                match.setReminderStatus(1);
                JLeagueAnalytics.trackEventThroughGoogleAnalytics(context,
                        getActivity(),
                        getResources().getString(R.string.reminder_category),
                        getResources().getString(R.string.screen_teams) + "-" + PreferencesManager.getStringFromPref(activity, "selectedteamitem") + " " + getResources().getString(R.string.reminder_to_all_action),
                        getResources().getString(R.string.reminder_to_all_label),
                        0);
            } else {
                if (match.isReminderSet() && !CalendarUtility.isEventExistInCalendar(context, match.getEventID())) {
                    CalendarUtility.setReminderForMatch(context, getActivity(), match);
                    match.setReminderStatus(1);
                    JLeagueAnalytics.trackEventThroughGoogleAnalytics(context,
                            getActivity(),
                            getResources().getString(R.string.reminder_category),
                            getResources().getString(R.string.screen_teams) + "-" + PreferencesManager.getStringFromPref(activity, "selectedteamitem") + " " + getResources().getString(R.string.reminder_to_all_action),
                            getResources().getString(R.string.reminder_to_all_label),
                            0);
                }
            }
        }
    }

    private void removeAlarm() {
        for (MatchesUIModel match : matches) {
            // The database flag and the model status are cleared only when the calendar deletion
            // succeeds. A failed delete leaves the match marked so a later attempt can retry it.
            // The flag is written as 0 with an empty event id.
            if (match.isReminderSet()) {
                boolean isEventDeleted = CalendarUtility.deleteEventFromCalendar(context, match.getEventID());
                if (isEventDeleted) {
                    DBUtilities.updateReminderFlag(0, match.getActualMatchId(), "");
                    match.setReminderStatus(0);
                }
            }
        }
        // Called on the UI thread, which makes it valid to notify the adapter and reset the icon
        // directly here, before the fragment refresh that follows in the dialog callback.
        countryWiseTemaListAdaptor.notifyDataSetChanged();
        alarmClk.setBackgroundResource(R.drawable.icn_alarm_black);
    }
}
