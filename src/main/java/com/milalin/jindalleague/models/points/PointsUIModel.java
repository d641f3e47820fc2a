/*
 * Prepares points-screen data. setTeamsWithGroup merges section rows and team rows into one flat
 * list, and compareDate scans the knockout rounds for the earliest start date before now and
 * returns that round's label. Both methods read state set earlier through setters, so listGroups,
 * teamPointModels and knockOutUIModel must be set first.
 */
package com.milalin.jindalleague.models.points;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;

public class PointsUIModel {

    private ArrayList<GroupItemInterface> listGroups;
    private ArrayList<TeamPointModel> teamPointModels;
    private ArrayList<GroupItemInterface> listTeamsWithGroups;
    private KnockOutUIModel knockOutUIModel;
    /**
     * Each compareDate call overwrites this field. Afterwards it holds the smallest start date
     * seen, or now in seconds if no start date was earlier.
     */
    public int defaultKnockoutDateToCompare;

    public ArrayList<GroupItemInterface> getListGroups() {
        return listGroups;
    }

    public void setListGroups(ArrayList<GroupItemInterface> listGroups) {
        this.listGroups = listGroups;
    }



    public ArrayList<TeamPointModel> getTeamPointModels() {
        return teamPointModels;
    }

    public void setTeamPointModels(ArrayList<TeamPointModel> teamPointModels) {
        this.teamPointModels = teamPointModels;
    }


    // Combined fields for listview need to show with groups
    public void setTeamsWithGroup() {

        // Each entry of listGroups is cast to GroupSectionItem, so any other item type throws
        // ClassCastException. The result is each section followed by its matching teams in
        // teamPointModels order, and teams that match no section are left out.
        listTeamsWithGroups = new ArrayList<>();
        for (int i = 0; i < listGroups.size(); i++) {
            GroupSectionItem groupSectionItem = (GroupSectionItem) listGroups.get(i);
            listTeamsWithGroups.add(groupSectionItem);
            Log.d("NAME_TAG", "OUTSIDE OF IF" + teamPointModels.size());
            for (int j = 0; j < teamPointModels.size(); j++) {
                // A team belongs to a section when "Group$" plus the section's object id equals
                // the team's group, with both trimmed and compared ignoring case. For object id
                // ab1, a group of " group$AB1" matches. A null group throws NullPointerException.
                if (("Group$" + groupSectionItem.getObjectId()).trim()
                        .equalsIgnoreCase(teamPointModels.get(j).getGroup().trim())) {
                    Log.d("NAME_TAG", "IN IF");
                    listTeamsWithGroups.add(new GroupListItem(teamPointModels.get(j)));
                }
            }
        }
    }

    public ArrayList<GroupItemInterface> getTeamsWithGroup() {
        return listTeamsWithGroups;
    }

    public KnockOutUIModel getKnockOutUIModel() {
        return knockOutUIModel;
    }

    public void setKnockOutUIModel(KnockOutUIModel knockOutUIModel) {
        this.knockOutUIModel = knockOutUIModel;
    }

    /**
     * Needs knockOutUIModel and all five round lists to be non-null. The minimum carries across
     * the rounds in scan order, so a later round wins only with a strictly earlier date, and a tie
     * keeps the earlier round's label. With now at 1000, round of 16 dates of 900 and 950 and a
     * quarterfinal at 800, the result is 800 and "Quarter-Finals".
     */
    public String compareDate() {
        String strDisplayGroup = "";

        ArrayList<KnockOutTeamModel> teamPointModels;

        teamPointModels = knockOutUIModel.getRound16TeamPointModels();
        // Starting point for the search, now in seconds as the int start dates hold it. Only
        // strictly smaller start dates replace it.
        defaultKnockoutDateToCompare = (int) (new Date().getTime() / 1000);

        for (int i = 0; i < teamPointModels.size(); i++) {

            if (defaultKnockoutDateToCompare > teamPointModels.get(i).getStartDate()) {
                defaultKnockoutDateToCompare = teamPointModels.get(i).getStartDate();
                strDisplayGroup = "Round of 16";
            }
        }

        teamPointModels = knockOutUIModel.getQuarterfinalTeamPointModels();
        for (int i = 0; i < teamPointModels.size(); i++) {

            if (defaultKnockoutDateToCompare > teamPointModels.get(i).getStartDate()) {
                defaultKnockoutDateToCompare = teamPointModels.get(i).getStartDate();
                strDisplayGroup = "Quarter-Finals";
            }
        }

        teamPointModels = knockOutUIModel.getSemifinalTeamPointModels();
        for (int i = 0; i < teamPointModels.size(); i++) {

            if (defaultKnockoutDateToCompare > teamPointModels.get(i).getStartDate()) {
                defaultKnockoutDateToCompare = teamPointModels.get(i).getStartDate();
                strDisplayGroup = "Semi-Finals";
            }
        }

        teamPointModels = knockOutUIModel.getPlayOffFor3rdPlaceTeamPointModels();
        for (int i = 0; i < teamPointModels.size(); i++) {

            if (defaultKnockoutDateToCompare > teamPointModels.get(i).getStartDate()) {
                defaultKnockoutDateToCompare = teamPointModels.get(i).getStartDate();
                strDisplayGroup = "Play-off for Third Place";
            }
        }

        teamPointModels = knockOutUIModel.getFinalTeamPointModels();
        for (int i = 0; i < teamPointModels.size(); i++) {

            if (defaultKnockoutDateToCompare > teamPointModels.get(i).getStartDate()) {
                defaultKnockoutDateToCompare = teamPointModels.get(i).getStartDate();
                strDisplayGroup = "Final";
            }
        }

        // The label stays empty when no knockout match starts before now.
        return strDisplayGroup;
    }

}
