/*
 * Holds one knockout match for display: left and right team names, flags and goals as strings, a
 * match id, a result, a round name with a flag for showing it, and an int start date. Values come
 * either all at once from the ten-argument constructor or field by field through setters after the
 * empty constructor. No field is checked or derived.
 */
package com.milalin.jindalleague.models.points;

public class KnockOutTeamModel {

    private String teamLeftName;
    private String teamRightName;
    private String teamLeftFlag;
    private String teamRightFlag;
    /**
     * Goals are text, so a score shows as given and nothing here adds or compares goals.
     */
    private String teamLeftGoal;
    private String teamRightGoal;
    private int matchId;
    private String result;
    private String roundName;
    private boolean showRoundName;
    /**
     * PointsUIModel.compareDate compares this with the current epoch time in seconds, so it is
     * read as seconds. The earliest value below now decides the round label that method returns.
     */
    private int startDate;

    /**
     * showRoundName is not a parameter and stays false until setShowRoundName is called.
     */
    public KnockOutTeamModel(String teamLeftName, String teamRightName, String teamLeftFlag, String teamRightFlag,
            String teamLeftGoal, String teamRightGoal, int matchId, String result, String roundName, int startDate) {
        this.teamLeftName = teamLeftName;
        this.teamRightName = teamRightName;
        this.teamLeftFlag = teamLeftFlag;
        this.teamRightFlag = teamRightFlag;
        this.teamLeftGoal = teamLeftGoal;
        this.teamRightGoal = teamRightGoal;
        this.matchId = matchId;
        this.result = result;
        this.roundName = roundName;
        this.startDate = startDate;
    }

    public String getTeamLeftName() {
        return teamLeftName;
    }

    public void setTeamLeftName(String teamLeftName) {
        this.teamLeftName = teamLeftName;
    }

    public String getTeamRightName() {
        return teamRightName;
    }

    public void setTeamRightName(String teamRightName) {
        this.teamRightName = teamRightName;
    }

    public String getTeamLeftFlag() {
        return teamLeftFlag;
    }

    public void setTeamLeftFlag(String teamLeftFlag) {
        this.teamLeftFlag = teamLeftFlag;
    }

    public String getTeamRightFlag() {
        return teamRightFlag;
    }

    public void setTeamRightFlag(String teamRightFlag) {
        this.teamRightFlag = teamRightFlag;
    }

    public String getTeamLeftGoal() {
        return teamLeftGoal;
    }

    public void setTeamLeftGoal(String teamLeftGoal) {
        this.teamLeftGoal = teamLeftGoal;
    }

    public String getTeamRightGoal() {
        return teamRightGoal;
    }

    public void setTeamRightGoal(String teamRightGoal) {
        this.teamRightGoal = teamRightGoal;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    /**
     * Leaves every String null, matchId and startDate at 0 and showRoundName false. A startDate of
     * 0 is earlier than now, so compareDate would pick this match's round.
     */
    public KnockOutTeamModel() {
    }

    public boolean isShowRoundName() {
        return showRoundName;
    }

    public void setShowRoundName(boolean showRoundName) {
        this.showRoundName = showRoundName;
    }

    public int getStartDate() {
        return startDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }
}
