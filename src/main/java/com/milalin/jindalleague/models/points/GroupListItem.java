/*
 * Wraps one TeamPointModel as a non-section row. PointsUIModel.setTeamsWithGroup adds one after a
 * section for each team whose group matches that section.
 */
package com.milalin.jindalleague.models.points;

public class GroupListItem implements GroupItemInterface {

    private TeamPointModel teamPointModel;

    public GroupListItem(TeamPointModel teamPointModel){
        this.teamPointModel = teamPointModel;
    }


    @Override public boolean isSection() {
        return false;
    }

    public TeamPointModel getTeamPointModel() {
        return teamPointModel;
    }

    public void setTeamPointModel(TeamPointModel teamPointModel) {
        this.teamPointModel = teamPointModel;
    }
}
