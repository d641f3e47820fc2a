/*
 * Keeps knockout matches in five per-round lists, each set through its own setter, and builds one
 * flat list of all of them on demand. setTeams must run after all five lists are set, and again
 * after any of them changes, because getTeams returns the list built by the last call.
 */
package com.milalin.jindalleague.models.points;

import java.util.ArrayList;

public class KnockOutUIModel {

    private ArrayList<KnockOutTeamModel> round16TeamPointModels;
    private ArrayList<KnockOutTeamModel> quarterfinalTeamPointModels;
    private ArrayList<KnockOutTeamModel> semifinalTeamPointModels;
    private ArrayList<KnockOutTeamModel> playOffFor3rdPlaceTeamPointModels;
    private ArrayList<KnockOutTeamModel> finalTeamPointModels;
    /**
     * This combined list is built by setTeams and is null until its first call.
     */
    private ArrayList<KnockOutTeamModel> teamPointModels;

    public ArrayList<KnockOutTeamModel> getFinalTeamPointModels() {
        return finalTeamPointModels;
    }

    public void setFinalTeamPointModels(ArrayList<KnockOutTeamModel> finalTeamPointModels) {
        this.finalTeamPointModels = finalTeamPointModels;
    }

    public ArrayList<KnockOutTeamModel> getSemifinalTeamPointModels() {
        return semifinalTeamPointModels;
    }

    public void setSemifinalTeamPointModels(ArrayList<KnockOutTeamModel> semifinalTeamPointModels) {
        this.semifinalTeamPointModels = semifinalTeamPointModels;
    }

    public ArrayList<KnockOutTeamModel> getQuarterfinalTeamPointModels() {
        return quarterfinalTeamPointModels;
    }

    public void setQuarterfinalTeamPointModels(ArrayList<KnockOutTeamModel> quarterfinalTeamPointModels) {
        this.quarterfinalTeamPointModels = quarterfinalTeamPointModels;
    }

    public ArrayList<KnockOutTeamModel> getPlayOffFor3rdPlaceTeamPointModels() {
        return playOffFor3rdPlaceTeamPointModels;
    }

    public void setPlayOffFor3rdPlaceTeamPointModels(ArrayList<KnockOutTeamModel> playOffFor3rdPlaceTeamPointModels) {
        this.playOffFor3rdPlaceTeamPointModels = playOffFor3rdPlaceTeamPointModels;
    }

    public ArrayList<KnockOutTeamModel> getRound16TeamPointModels() {
        return round16TeamPointModels;
    }

    public void setRound16TeamPointModels(ArrayList<KnockOutTeamModel> round16TeamPointModels) {
        this.round16TeamPointModels = round16TeamPointModels;
    }


    /**
     * Appends the rounds into a new list in this order: round of 16, quarterfinals, semifinals,
     * third-place play-off, final. For 8, 4, 2, 1 and 1 matches the result has 16 entries, with
     * the final last. A null round list makes addAll throw NullPointerException.
     */
    public void setTeams(){

        teamPointModels = new ArrayList<>();
        teamPointModels.addAll(round16TeamPointModels);
        teamPointModels.addAll(quarterfinalTeamPointModels);
        teamPointModels.addAll(semifinalTeamPointModels);
        teamPointModels.addAll(playOffFor3rdPlaceTeamPointModels);
        teamPointModels.addAll(finalTeamPointModels);
    }

    public ArrayList<KnockOutTeamModel> getTeams(){
        return teamPointModels;
    }

}
