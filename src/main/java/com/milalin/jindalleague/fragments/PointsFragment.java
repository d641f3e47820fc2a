/*
 * Loads the league points table from the local database and shows it in a list, grouped by section
 * and scrolled to one selected team. Work runs on two AsyncTask classes: each reads the GROUPS
 * table into section items sorted by numeric id, then reads the standings through
 * getParticipantTeams, and hands the resulting PointsUIModel to a new PointsListAdaptor on the UI
 * thread. The onStart task also picks the selected team from the stored favourite and reports it
 * to the hosting ScheduleActivity, while GetPointDataAsync reuses whatever setSelectionForGroup
 * already holds. onAttach and onViewCreated must run before either task finishes, because
 * onPostExecute uses activity and pointsExpListView.
 */
package com.milalin.jindalleague.fragments;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.milalin.jindalleague.GroupsDao;
import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.R;
import com.milalin.jindalleague.TeamParticipantDao;
import com.milalin.jindalleague.adapters.PointsListAdaptor;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.models.points.GroupItemInterface;
import com.milalin.jindalleague.models.points.GroupListItem;
import com.milalin.jindalleague.models.points.GroupSectionItem;
import com.milalin.jindalleague.models.points.PointsUIModel;
import com.milalin.jindalleague.models.points.TeamPointModel;
import com.milalin.jindalleague.util.JLeagueAnalytics;
import com.milalin.jindalleague.viewcontrollers.ScheduleActivity;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PointsFragment extends Fragment {


    /**
     * Set in onAttach. It is passed to the adapter and to analytics, and it doubles as the Context
     * used to read preferences.
     */
    public Activity activity;
    private ListView pointsExpListView;

    private PointsListAdaptor pointsListAdaptor;
    /**
     * Team name the list scrolls to. GetPointDataAsync uses this default until the onStart task
     * overwrites it with the favourite team or the fallback item.
     */
    public String setSelectionForGroup="ARS";
    public Context context;
    private String favTeamName;
    /**
     * First set to the list index found by setSelectionForCircularMenuList, then replaced in the
     * onStart task by the group position that ScheduleActivity returns.
     */
    private int position = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_points, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keep this lookup here; both tasks call setAdapter on this view in onPostExecute, so it
        // must exist before they finish.
        pointsExpListView = (ListView) view.findViewById(R.id.pointsExpListView);

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Scans the flattened section-and-team list for the first team whose name matches item,
     * ignoring case, and scrolls the list to that index. Section rows are skipped. If no team
     * matches, the index stays 0, so the list scrolls to the top.
     */
    public void setSelectionForCircularMenuList(String item, PointsUIModel model)
    {
        int tempPosition=0;
        for (int i = 0; i < model.getTeamsWithGroup().size(); i++) {
            GroupItemInterface objItem = model.getTeamsWithGroup().get(i);
            if (objItem.isSection()) {
            } else {
                GroupListItem objList = (GroupListItem) objItem;
                if (objList.getTeamPointModel().getName().equalsIgnoreCase(item)) {
                    tempPosition=i;
                    break;
                }
            }

        }
        Log.i("set Selction position",""+tempPosition);
        position = tempPosition;
        pointsExpListView.setSelection(position);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("onstart","onstart");
        // The data load starts here rather than in onViewCreated, so the table is reloaded each
        // time the fragment becomes visible.
        getPointDataFromDBForOnStart();

        // Each analytics session opened here is closed in onStop, so the two calls stay paired per
        // start and stop cycle.
        FlurryAgent.onStartSession(getActivity(), getResources().getString(R.string.flurry_api_key));
        FlurryAgent.logEvent(getResources().getString(R.string.tapped_points));
        JLeagueAnalytics.trackEventThroughGoogleAnalytics(activity,
                getActivity(), getResources().getString(R.string.screens_viewed),
                getResources().getString(R.string.screen_points),
                getResources().getString(R.string.tapped_points), 0L);
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(getActivity());
    }


    /**
     * Full reload that also recomputes the selected team and updates the host activity;
     * getPointDataFromDB reloads without changing the selection.
     */
    public void getPointDataFromDBForOnStart() {
        GetPointDataForOnStartAsync getPointDataForOnStartAsync=new GetPointDataForOnStartAsync();
        getPointDataForOnStartAsync.execute();
    }
    public void getPointDataFromDB() {
        GetPointDataAsync getPointDataAsync=new GetPointDataAsync();
        getPointDataAsync.execute();

    }

    public class GetPointDataForOnStartAsync extends AsyncTask<Void ,Void,PointsUIModel>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The cast fails with an exception if the host is not a ScheduleActivity; the
                // catch only prints it, so loading still goes ahead without a spinner.
                if (((ScheduleActivity)getActivity()).progressBar.getVisibility()==View.GONE) {
                    ((ScheduleActivity) getActivity()).progressBar.setVisibility(View.VISIBLE);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        protected PointsUIModel doInBackground(Void... params) {
            PointsUIModel model = new PointsUIModel();
            ArrayList<GroupItemInterface> listGroups = new ArrayList<GroupItemInterface>();

            String query = "select * from GROUPS";
            Log.d("JLeague", query);

            GroupsDao groupsDao = DBUtilities.getDaoSession().getGroupsDao();
            Cursor cur = groupsDao.rawQuery(query);
            try {
                // If GROUPS is empty, the first getString throws inside this try and the empty
                // catch swallows it, so the model ends up with no list groups.
                cur.moveToFirst();

                do {
                    // Columns of GROUPS: 0 = object id, 1 = numeric id, 3 = name
                    String oID = cur.getString(0);
                    int ID = cur.getInt(1);
                    String NAME = cur.getString(3);
                    Log.d("NAME_TAG", "NAME_TAG" + NAME);
                    Log.d("NAME_TAG", "ID_TAG" + ID);
                    Log.d("NAME_TAG", "OID_TAG" + oID);
                    // Rows with an empty name or named "MILALIN" get no section.
                    if (!NAME.equals("") && !NAME.equalsIgnoreCase("MILALIN")) {
                        GroupSectionItem oGroup = new GroupSectionItem(NAME.toUpperCase(), oID, ID);
                        listGroups.add(oGroup);
                    }

                } while (cur.moveToNext());

                // Orders sections by their numeric id, not by their name. The cast is safe because
                // this list holds only GroupSectionItem objects.
                Collections.sort(listGroups, new Comparator<GroupItemInterface>() {
                    @Override
                    public int compare(GroupItemInterface lhs, GroupItemInterface rhs) {
                        GroupSectionItem item1 = (GroupSectionItem) lhs;
                        GroupSectionItem item2 = (GroupSectionItem) rhs;
                        Log.d("NAME_TAG", "name" + (item1.getId() - item2.getId()));
                        return (item1.getId() - item2.getId());
                    }
                });
                model.setListGroups(listGroups);
                Log.d("NAME_TAG", "list_size" + listGroups.size());

            } catch (Exception exception) {

            }
            // Closed after the try so the cursor is released even when reading or sorting failed.
            cur.close();

            try {
                // getParticipantTeams throws on an empty result, and the catch here leaves the
                // model without team rows instead of failing the task.
                ArrayList<TeamPointModel> teamPointModels = getParticipantTeams();
                model.setTeamPointModels(teamPointModels);
                model.setTeamsWithGroup();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("test", e.getMessage());
            }

            // Written from the background thread and later read only inside this method.
            favTeamName = PreferencesManager.getStringFromPref(context, "favoriteTeam");

            int teamIndex = 1;
            // Finds the first team row matching the favourite. A null favourite never matches,
            // because equalsIgnoreCase(null) returns false, so teamIndex keeps its default of 1.
            for (int i = 0; i < model.getTeamsWithGroup().size(); i++) {
                GroupItemInterface objItem = model.getTeamsWithGroup().get(i);
                if (objItem.isSection()) {
                } else {
                    GroupListItem objList = (GroupListItem) objItem;
                    if (objList.getTeamPointModel().getName().equalsIgnoreCase(favTeamName)) {
                        teamIndex = i;
                        break;
                    }
                }
            }
            GroupItemInterface tempItem;
            if (favTeamName == null ||
                    favTeamName.equalsIgnoreCase("None") ||
                    favTeamName.equals("")) {
                // With no usable favourite, item 1 of the flattened list is chosen directly.
                tempItem = model.getTeamsWithGroup().get(1);
            } else {
                tempItem = model.getTeamsWithGroup().get(teamIndex);
            }
            // If the chosen item is a section row, setSelectionForGroup keeps its previous value.
            if (tempItem.isSection()) {
            } else {
                GroupListItem objList = (GroupListItem) tempItem;
                setSelectionForGroup = objList.getTeamPointModel().getName();
                Log.i("Point table:-", setSelectionForGroup);
            }
            return model;
        }

        @Override
        protected void onPostExecute(PointsUIModel model) {
            super.onPostExecute(model);
            if (model!=null) {

                if (model.getTeamsWithGroup() != null) {
                    pointsListAdaptor = new PointsListAdaptor(activity, model);
                    pointsExpListView.setAdapter(pointsListAdaptor);
                    setSelectionForCircularMenuList(setSelectionForGroup, model);
                    pointsListAdaptor.notifyDataSetChanged();
                    try {
                        ScheduleActivity  activity=((ScheduleActivity) getActivity());
                        // The host activity is told which team is selected, and it supplies the
                        // group position that replaces the list index.
                        position = activity.getTypeGroupPositionByName(setSelectionForGroup);
                        activity.pointCircularTabSelectedGroupName=setSelectionForGroup;
                        Log.i("onstart",((ScheduleActivity)getActivity()).pointCircularTabSelectedGroupName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                // Hides the spinner shown in onPreExecute. This runs even when the model had no
                // rows.
                if (((ScheduleActivity)getActivity()).progressBar.getVisibility()==View.VISIBLE) {
                    ((ScheduleActivity) getActivity()).progressBar.setVisibility(View.GONE);
                }
            }catch(Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Same load as the onStart task, without the progress bar, the favourite lookup or the host
     * update; it scrolls to the current setSelectionForGroup.
     */
    public class GetPointDataAsync extends AsyncTask<Void ,Void,PointsUIModel>{

        @Override
        protected PointsUIModel doInBackground(Void... params) {
            PointsUIModel model = new PointsUIModel();
            ArrayList<GroupItemInterface> listGroups = new ArrayList<GroupItemInterface>();

            String query = "select * from GROUPS";
            Log.d("JLeague", query);

            GroupsDao groupsDao = DBUtilities.getDaoSession().getGroupsDao();
            Cursor cur = groupsDao.rawQuery(query);
            try {
                cur.moveToFirst();

                do {
                    String oID = cur.getString(0);
                    int ID = cur.getInt(1);
                    String NAME = cur.getString(3);
                    if (!NAME.equals("") && !NAME.equalsIgnoreCase("MILALIN")) {
                        GroupSectionItem oGroup = new GroupSectionItem(NAME.toUpperCase(), oID, ID);
                        listGroups.add(oGroup);
                    }

                } while (cur.moveToNext());

                Collections.sort(listGroups, new Comparator<GroupItemInterface>() {
                    @Override
                    public int compare(GroupItemInterface lhs, GroupItemInterface rhs) {
                        GroupSectionItem item1 = (GroupSectionItem) lhs;
                        GroupSectionItem item2 = (GroupSectionItem) rhs;
                        return (item1.getId() - item2.getId());
                    }
                });
                model.setListGroups(listGroups);

            } catch (Exception exception) {

            }
            cur.close();

            try {
                ArrayList<TeamPointModel> teamPointModels = getParticipantTeams();
                model.setTeamPointModels(teamPointModels);
                model.setTeamsWithGroup();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("test", e.getMessage());
            }

            // The model is always returned, even if reading failed, so onPostExecute only checks
            // whether team rows exist.
            return model;
        }

        @Override
        protected void onPostExecute(PointsUIModel model) {
            super.onPostExecute(model);
            if (model!=null) {
                if (model.getTeamsWithGroup() != null) {
                    pointsListAdaptor = new PointsListAdaptor(activity, model);
                    pointsExpListView.setAdapter(pointsListAdaptor);
                    setSelectionForCircularMenuList(setSelectionForGroup, model);
                    pointsListAdaptor.notifyDataSetChanged();

                }
            }
        }
    }


    /**
     * Builds one TeamPointModel per joined standings row, normalises names and flag names, and
     * returns them ordered by rank. It throws if the query returns no rows, because moveToFirst is
     * not checked before the first read.
     */
    public ArrayList<TeamPointModel> getParticipantTeams() {
        ArrayList<TeamPointModel> list = new ArrayList<TeamPointModel>();
        TeamParticipantDao teamParticipantDao = DBUtilities.getDaoSession().getTeamParticipantDao();

        // POINTS.TEAM_PARTICIPANT_ID holds the text 'TeamParticipant$' followed by the team's
        // object id, so the join rebuilds that string from TEAMOBJECT_ID. The group comes through
        // GROUP_TEAM_PARTICIPANT keyed by the same value.
        String query = "select p.ID AS ID, gtp.GROUP_ID AS GROUP_ID, p.TEAM_PARTICIPANT_ID AS TEAM_PARTICIPANT_ID, p.PLAYED AS PLAYED,  p.WON AS WON, p.LOST AS LOST, p.DRAW AS DRAW, p.GA AS GA, p.GF AS GF,  p.POINTS AS POINTS,  p.RANK AS RANK, tp.ID AS TPID, tp.NAME AS NAME, tp.COUNTRY_CODE AS COUNTRY_CODE, tp.IMAGE1 AS IMAGE1 from POINTS p inner join TEAM_PARTICIPANT tp on 'TeamParticipant$'||tp.TEAMOBJECT_ID = p.TEAM_PARTICIPANT_ID  inner join GROUP_TEAM_PARTICIPANT gtp on gtp.TEAM_PARTICIPANT_ID = p.TEAM_PARTICIPANT_ID ";

        Cursor teamCur = teamParticipantDao.rawQuery(query);
        Log.d("JLeague", "" + teamCur.getCount());
        teamCur.moveToFirst();
        do {
            TeamPointModel model = new TeamPointModel();
            String team_name = (teamCur.getString(teamCur.getColumnIndex("NAME")));
            // Lowercases all but the first letter, then titleize capitalises each word, so "NEW
            // YORK" becomes "New york" and then "New York".
            team_name = team_name.substring(0, 1).toUpperCase() + team_name.substring(1, team_name.length()).toLowerCase();
            team_name = titleize(team_name);
            model.setName(team_name);
            Log.d("NAME_TAG", "team_name" + team_name);
            model.setGa("" + teamCur.getInt(teamCur.getColumnIndex("GA")));
            model.setGf("" + teamCur.getInt(teamCur.getColumnIndex("GF")));
            model.setGroup(teamCur.getString(teamCur.getColumnIndex("GROUP_ID")));
            // Empty-string concatenation turns a null column value into the text "null" rather
            // than a null field.
            model.setId("" + teamCur.getString(teamCur.getColumnIndex("TPID")));
            model.setMatchesDraw("" + teamCur.getString(teamCur.getColumnIndex("DRAW")));
            model.setMatchesLost("" + teamCur.getString(teamCur.getColumnIndex("LOST")));
            model.setMatchesPlayed("" + teamCur.getString(teamCur.getColumnIndex("PLAYED")));
            model.setMatchesWon("" + teamCur.getString(teamCur.getColumnIndex("WON")));
            model.setPoints("" + teamCur.getInt(teamCur.getColumnIndex("POINTS")));
            model.setRank("" + teamCur.getInt(teamCur.getColumnIndex("RANK")));
            // Flag drawable name built from the country code, for example "IN" gives "in_s".
            String imgName = teamCur.getString(teamCur.getColumnIndex("COUNTRY_CODE")) + "_s";
            model.setFlagImage(imgName.toLowerCase());
            list.add(model);

        } while (teamCur.moveToNext());
        teamCur.close();

        // Name order comes first so that the rank sort, which Collections.sort keeps stable,
        // breaks rank ties alphabetically. For example, "Bravo" and "Alpha" both at rank 1 end up
        // as Alpha then Bravo.
        Collections.sort(list, new Comparator<TeamPointModel>() {
            @Override
            public int compare(TeamPointModel lhs, TeamPointModel rhs) {
                return (lhs.getName()).compareTo(rhs.getName());
            }
        });

        Collections.sort(list, new Comparator<TeamPointModel>() {
            @Override
            public int compare(TeamPointModel lhs, TeamPointModel rhs) {
                // Ranks are stored as strings in the model and parsed back to ints for the
                // comparison.
                return Integer.parseInt(lhs.getRank()) - Integer.parseInt(rhs.getRank());
            }
        });
        return list;
    }

    /**
     * Uppercases the first non-whitespace character of each word and leaves the rest unchanged.
     * For example, "new  york" becomes "New  York" with its spacing kept. found starts true so the
     * very first letter is capitalised.
     */
    String titleize(String text) {
        char[] chars = text.toCharArray();
        boolean found = true;
        for (int i = 0; i < chars.length; i++) {
            if (Character.isWhitespace(chars[i])) {
                found = true;
            } else if (found) {
                chars[i] = Character.toUpperCase(chars[i]);
                found = false;
            }
        }
        return new String(chars);
    }

}
