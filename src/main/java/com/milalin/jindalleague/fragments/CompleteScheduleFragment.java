/*
 * Loads every match from the local database off the main thread and shows it in the fragment_team
 * list, scrolled to a chosen row. onStart calls initializeScreen, which stores the reminder flag
 * and row and then starts RetriveData. That task shows the ScheduleActivity progress bar, runs the
 * query in doInBackground, and in onPostExecute calls attachAdaptor to build the adapter and pick
 * the row before it hides the bar. The matches list, isReminder and remPosition are fields shared
 * by the task and attachAdaptor, so each new load overwrites what the previous one left.
 */
package com.milalin.jindalleague.fragments;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.R;
import com.milalin.jindalleague.adapters.TabFragmentsListAdapter;
import com.milalin.jindalleague.models.MatchesUIModel;
import com.milalin.jindalleague.utilities.Utility;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * Every match of the league in date order, scrolled to the current or next match.
 */
public class CompleteScheduleFragment extends Fragment {

    /**
     * Set in onAttach and passed to TabFragmentsListAdapter as its context.
     */
    public Activity activity;
    /**
     * Null until onCreateView runs; attachAdaptor does nothing while it is null.
     */
    private View parentView;
    private ListView completeScheduleList;
    /**
     * Replaced on the background thread by each load and read on the main thread in onPostExecute.
     */
    private ArrayList<MatchesUIModel> matches;
    /**
     * Both are set only by initializeScreen; when isReminder is true the list jumps to remPosition
     * instead of to today's match.
     */
    private Boolean isReminder;
    private int remPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_team, container, false);
        // The list header (name, venue, flag and the all-matches alarm) belongs to the tabs.
        parentView.findViewById(R.id.countryName).setVisibility(View.GONE);
        parentView.findViewById(R.id.venueDetails).setVisibility(View.GONE);
        parentView.findViewById(R.id.countryImg).setVisibility(View.GONE);
        parentView.findViewById(R.id.alarmClk).setVisibility(View.GONE);
        return parentView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every return to the screen reloads the list and scrolls to today's match, so any earlier
        // remPosition is dropped.
        initializeScreen(false, 0);
    }

    /**
     * Reloads the list; with isReminder the list is kept at remPosition.
     */
    public void initializeScreen(Boolean isReminder, int remPosition) {
        this.isReminder = isReminder;
        this.remPosition = remPosition;
        // A new task is built on each call because an AsyncTask instance can be executed only
        // once.
        new RetriveData().execute();
    }

    public class RetriveData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // When getActivity() is null or is not a ScheduleActivity, the exception is only
            // printed and the bar is not shown.
            try {
                ((ScheduleActivity) getActivity()).progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Rows are joined by prefixed object-id strings, so m.venue_id must equal 'Venue$'
            // followed by v.venueobject_id. Because every join is INNER, a match that lacks a
            // venue, round, group, either team or a MATCH_REMINDER row is left out. Rows come back
            // in the order of DATE_TIME.
            matches = DBUtilities.getMatchesforUI(" select distinct m.ACTUAL_MATCH_ID, t.country,t.NAME LEFT_COUNTRY_NAME," +
                    "t.country_code LEFT_COUNTRY_CODE, t1.NAME RIGHT_COUNTRY_NAME, t1.country_code RIGHT_COUNTRY_CODE," +
                    "M.DATE_TIME, M.RESULT, v.name STADIUM, v.COUNTRY CITY, r.name ROUND_NAME, g.GROUP_NAME," +
                    "M.COMMENTS ,M.TEAM1_POINT ,M.TEAM2_POINT ,M.TEAM1_GOALS ,M.TEAM2_GOALS ," +
                    "mr.REMINDER_SET, mr.MATCH_EVENT_ID_CALENDAR, t.VALID_TEAM LEFT_VALID, t1.VALID_TEAM RIGHT_VALID " +
                    "from MATCHES m" +
                    " INNER JOIN VENUE v ON 'Venue$'||v.venueobject_id = m.venue_id" +
                    " INNER JOIN ROUNDS r ON 'Round$'||r.roundsobject_id = m.round_id" +
                    " INNER JOIN GROUPS g ON 'Group$'||g.groupsobject_id = m.group_id" +
                    " INNER JOIN TEAM_PARTICIPANT t ON 'TeamParticipant$'||t.teamObject_id = m.team_participant_id1" +
                    " INNER JOIN MATCH_REMINDER mr ON mr.ACTUAL_MATCH_ID = m.ACTUAL_MATCH_ID" +
                    " INNER JOIN TEAM_PARTICIPANT t1 ON 'TeamParticipant$'||t1.teamObject_id = m.team_participant_id2" +
                    " ORDER BY m.date_time");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter is attached before the bar is hidden, so the list is in place when the
            // bar goes away.
            attachAdaptor();
            try {
                ((ScheduleActivity) getActivity()).progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void attachAdaptor() {
        // A query that returned null, or a view that was never created, leaves the screen as it
        // is.
        if (matches == null || parentView == null) {
            return;
        }
        completeScheduleList = (ListView) parentView.findViewById(R.id.teamlist);
        completeScheduleList.setAdapter(new TabFragmentsListAdapter(activity, matches));
        // Keeps the list on the row the caller passed in, which is usually the row whose reminder
        // was just changed.
        if (isReminder) {
            completeScheduleList.setSelection(remPosition);
            return;
        }
        // The first match that is today or later; when all are over, the last one.
        Date today = new Date(System.currentTimeMillis());
        // This default is kept when no match falls on today or later.
        int position = matches.size() - 1;
        for (int i = 0; i < matches.size(); i++) {
            Date matchDate = new Date(Utility.getLocalDateForEvent(matches.get(i).getDateOfMatch()));
            // Day, month and year are compared in the local time zone, so a match earlier today
            // still counts. For example, at 18:00 on 10 Aug with matches on 8 Aug, 10 Aug 14:00
            // and 12 Aug, row 1 is chosen; if every match were before 10 Aug, the last row would
            // be chosen.
            boolean sameDay = matchDate.getDate() == today.getDate() && matchDate.getMonth() == today.getMonth() && matchDate.getYear() == today.getYear();
            if (sameDay || matchDate.after(today)) {
                position = i;
                break;
            }
        }
        completeScheduleList.setSelection(position);
    }
}
