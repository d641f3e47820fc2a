/*
 * Mutable holder for one team's standings, filled through the setters and read back by the points
 * list. No value is checked or converted, so a row shows exactly the text it was given, and any
 * field never set stays null.
 */
package com.milalin.jindalleague.models.points;

/**
 * One team's row of the points table. Every value is kept as text, as shown. group holds the
 * group reference ("Group$" + object id) the row belongs to.
 */
public class TeamPointModel {

    private String name;
    /**
     * To find this row's header, compare this value with "Group$" plus
     * GroupSectionItem.getObjectId().
     */
    private String group;
    private String id;
    /**
     * The match counts are text as well, so sums need parsing first: for example, "3" + "1" as
     * strings gives "31", not 4.
     */
    private String matchesPlayed;
    private String matchesWon;
    private String matchesDraw;
    private String matchesLost;
    private String ga;
    private String gf;
    /**
     * Points are text, so sorting needs parsing: compared as strings, "10" comes before "9".
     */
    private String points;
    /**
     * Rank is stored as given, not worked out from points, so it changes only through setRank.
     */
    private String rank;
    /**
     * Held as text and shown as given; it is never resolved or checked here.
     */
    private String flagImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatchesPlayed() {
        return matchesPlayed;
    }

    public void setMatchesPlayed(String matchesPlayed) {
        this.matchesPlayed = matchesPlayed;
    }

    public String getMatchesWon() {
        return matchesWon;
    }

    public void setMatchesWon(String matchesWon) {
        this.matchesWon = matchesWon;
    }

    public String getMatchesDraw() {
        return matchesDraw;
    }

    public void setMatchesDraw(String matchesDraw) {
        this.matchesDraw = matchesDraw;
    }

    public String getMatchesLost() {
        return matchesLost;
    }

    public void setMatchesLost(String matchesLost) {
        this.matchesLost = matchesLost;
    }

    public String getGa() {
        return ga;
    }

    public void setGa(String ga) {
        this.ga = ga;
    }

    public String getGf() {
        return gf;
    }

    public void setGf(String gf) {
        this.gf = gf;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getFlagImage() {
        return flagImage;
    }

    public void setFlagImage(String flagImage) {
        this.flagImage = flagImage;
    }
}
