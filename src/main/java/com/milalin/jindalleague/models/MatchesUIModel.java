/*
 * Mutable holder of values for showing one match: left and right team names, country codes,
 * validity flags and result statuses, both teams' ground status, goals and points, the match date,
 * venue name and city, round and group names, event id, comment, and a reminder flag and status.
 * It has only a no-argument constructor, so every value arrives through a setter. Fields that are
 * never set keep Java defaults: null for Strings, 0 for ints and false for booleans. No method
 * computes or checks anything.
 */
package com.milalin.jindalleague.models;

public class MatchesUIModel {
    /**
     * Field declarations are scattered between the accessors. In Java their position does not
     * affect the getters and setters that use them, and none has an initializer, so they can be
     * regrouped without changing behavior.
     */
    private String team1GroundStatus;

    /**
     * getTeam1Goals appears above its field, and its setter, setTeam1Goals, sits near the end of
     * the class.
     */
    public String getTeam1Goals() {
        return team1Goals;
    }

    private String team1Goals;
    private String team1Point;

    public int getResultStausLeft() {
        return resultStausLeft;
    }

    public void setResultStausLeft(int resultStausLeft) {
        this.resultStausLeft = resultStausLeft;
    }

    public int getResultStausRight() {
        return resultStausRight;
    }

    public void setResultStausRight(int resultStausRight) {
        this.resultStausRight = resultStausRight;
    }

    /**
     * resultStausLeft and resultStausRight are ints, while goals and points in this class are
     * Strings.
     */
    private int resultStausLeft;
    private int resultStausRight;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    private String comment;
    private String roundName;

    public int getActualMatchId() {
        return actualMatchId;
    }

    public void setActualMatchId(int actualMatchId) {
        this.actualMatchId = actualMatchId;
    }

    /**
     * actualMatchId is an int here, whereas MatchesModel and MatchReminderModel hold ActualMatchId
     * as a String. A value copied across therefore needs a conversion such as Integer.parseInt,
     * which throws NumberFormatException on text like "A1".
     */
    private int actualMatchId;



    public String getDateOfMatch() {
        return dateOfMatch;
    }

    public void setDateOfMatch(String dateOfMatch) {
        this.dateOfMatch = dateOfMatch;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueCity() {
        return venueCity;
    }

    public void setVenueCity(String venueCity) {
        this.venueCity = venueCity;
    }

    /**
     * reminderSet is a boolean and reminderStatus is a separate int; setting one does not change
     * the other.
     */
    public boolean isReminderSet() {
        return reminderSet;
    }

    public void setReminderSet(boolean reminderSet) {
        this.reminderSet = reminderSet;
    }

    private boolean reminderSet;

    public String getLeftTeamName() {
        return leftTeamName;
    }

    public void setLeftTeamName(String leftTeamName) {
        this.leftTeamName = leftTeamName;
    }

    public String getRightTeamName() {
        return rightTeamName;
    }

    public void setRightTeamName(String rightTeamName) {
        this.rightTeamName = rightTeamName;
    }

    private String leftTeamName;
    private String rightTeamName;


    public int getReminderStatus() {
        return reminderStatus;
    }

    public void setReminderStatus(int reminderStatus) {
        this.reminderStatus = reminderStatus;
    }

    private int reminderStatus;

    public boolean isLeftValid() {
        return leftValid;
    }

    public void setLeftValid(boolean leftValid) {
        this.leftValid = leftValid;
    }

    /**
     * The right-side flag accessors are spelled isRightvalid and setRightvalid, with a lower-case
     * v, unlike isLeftValid.
     */
    public boolean isRightvalid() {
        return rightvalid;
    }

    public void setRightvalid(boolean rightvalid) {
        this.rightvalid = rightvalid;
    }

    /**
     * leftValid and rightvalid share one declaration, and both start false.
     */
    private boolean leftValid, rightvalid;

    public String getLeftTeamCountryCode() {
        return leftTeamCountryCode;
    }

    public void setLeftTeamCountryCode(String leftTeamCountryCode) {
        this.leftTeamCountryCode = leftTeamCountryCode;
    }

    public String getRightTeamCountryCode() {
        return rightTeamCountryCode;
    }

    public void setRightTeamCountryCode(String rightTeamCountryCode) {
        this.rightTeamCountryCode = rightTeamCountryCode;
    }

    private String leftTeamCountryCode;
    private String rightTeamCountryCode;
    private String eventID;
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    private String groupName;

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }




    public String getTeam1GroundStatus() {
        return team1GroundStatus;
    }

    public void setTeam1GroundStatus(String team1GroundStatus) {
        this.team1GroundStatus = team1GroundStatus;
    }

    public String getTeam2GroundStatus() {
        return team2GroundStatus;
    }

    public void setTeam2GroundStatus(String team2GroundStatus) {
        this.team2GroundStatus = team2GroundStatus;
    }

    private String team2GroundStatus;


    public String getTeam2Goals() {
        return team2Goals;
    }

    public void setTeam2Goals(String team2Goals) {
        this.team2Goals = team2Goals;
    }

    private String team2Goals;

    public String getTeam2Point() {
        return team2Point;
    }

    public void setTeam2Point(String team2Point) {
        this.team2Point = team2Point;
    }

    private String team2Point;

    public MatchesUIModel() {
    }




    public String getTeam1Point() {
        return team1Point;
    }

    public void setTeam1Point(String team1Point) {
        this.team1Point = team1Point;
    }

    public void setTeam1Goals(String team1Goals) {
        this.team1Goals = team1Goals;
    }

    private String dateOfMatch;
    private String venueCity;
    private String venueName;
}
