/*
 * Holds a team code, a flag resource id and a team name for one team entry, each readable and
 * writable through plain accessors.
 */
package com.milalin.jindalleague.models;

public class TeamCMItem {

    // team code
    private String teamCode;
    // team icon resource ID
    private int teamFlagResId;
    // team name
    private String teamName;

    /**
     * Only the code and the flag are set here, and teamName stays null until setTeamName is
     * called.
     */
    public TeamCMItem(String teamCode, int teamFlagResId){
        this.teamCode = teamCode;
        this.teamFlagResId = teamFlagResId;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    public int getTeamFlagResId() {
        return teamFlagResId;
    }

    public void setTeamFlagResId(int teamFlagResId) {
        this.teamFlagResId = teamFlagResId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
