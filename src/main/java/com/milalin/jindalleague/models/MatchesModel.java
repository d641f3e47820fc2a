/*
 * Plain data holder for one match. It holds the match's ids, active flag, scheduled DateResponse,
 * creator and modifier ids, event, group, round, venue and two team participant ids, opponents
 * text, and created and updated times. It also holds the result, goals, points, man of the match,
 * comments and a reminder flag. The only constructor takes all twenty-four values, and every field
 * also has a setter; the points fields are reached through getTeamPoint1/2 and setTeamPoint1/2. No
 * method derives, checks or converts any value.
 */
package com.milalin.jindalleague.models;

public class MatchesModel {
    /**
     * ActualMatchId is a String here, separate from the int Id and the String _id; each of the
     * three is set on its own.
     */
    private String ActualMatchId;
    private int Id;
    private boolean IsActive;
    /**
     * DateTime holds the match time as a DateResponse, apart from the _created_at and _updated_at
     * record times.
     */
    private DateResponse DateTime;
    private String _p_CreatedBy;
    private String _p_ModifiedBy;
    private String _p_EventId;
    private String _p_GroupId;
    private String _p_RoundId;
    private String _p_TeamParticipantId1;
    private String _p_TeamParticipantId2;
    private String _p_VenueId;
    private String opponents;
    private DateResponse _created_at;
    private DateResponse _updated_at;
    private String _id;
    private String Result;
    /**
     * Goals and points are kept as Strings, not numbers. Any arithmetic or comparison needs a
     * parse step by the caller, and the caller must also handle a null or non-numeric value.
     */
    private String Team1Goals;
    private String Team2Goals;
    private String Team1Points;
    private String Team2Points;
    private String ManOfTheMatch;
    private String Comments;
    /**
     * IsReminderSet is a primitive boolean, so unlike the Boolean in MatchReminderModel it can
     * never be null.
     */
    private boolean IsReminderSet;

    public String getTeam1Goals() {
        return Team1Goals;
    }

    public void setTeam1Goals(String team1Goals) {
        Team1Goals = team1Goals;
    }

    public String getTeam2Goals() {
        return Team2Goals;
    }

    public void setTeam2Goals(String team2Goals) {
        Team2Goals = team2Goals;
    }

    /**
     * Team1Points is read and written under the names getTeamPoint1 and setTeamPoint1; there is no
     * getTeam1Points.
     */
    public String getTeamPoint1() {
        return Team1Points;
    }

    public void setTeamPoint1(String teamPoint1) {
        this.Team1Points = teamPoint1;
    }

    public String getTeamPoint2() {
        return Team2Points;
    }

    public void setTeamPoint2(String teamPoint2) {
        this.Team2Points = teamPoint2;
    }

    public String getManOfTheMatch() {
        return ManOfTheMatch;
    }

    public void setManOfTheMatch(String manOfTheMatch) {
        ManOfTheMatch = manOfTheMatch;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    /**
     * Arguments are positional, and their order differs from the field order. After result come
     * Team1Points, Team2Points, ManOfTheMatch, Comments and the reminder flag, and the two goal
     * values come last. For example, passing ..., "r", "3", "1", "mom", "note", false, "2", "0"
     * stores "3" and "1" as points and "2" and "0" as goals. Swapping these String arguments still
     * compiles but silently mixes the values up.
     */
    public MatchesModel(String actualMatchId, int id, boolean isActive, DateResponse dateTime, String _p_CreatedBy, String _p_ModifiedBy, String _p_EventId, String _p_GroupId, String _p_RoundId, String _p_TeamParticipantId1, String _p_TeamParticipantId2, String _p_VenueId, String opponents, DateResponse _created_at, DateResponse _updated_at, String _id, String result, String Teampoint1, String TeamPoint2, String ManofTheMatch, String Comments, boolean isReminderSet, String team1Goals, String team2Goals) {

        // Goals are assigned before the other fields, but the order of these assignments has no
        // effect because each one writes a distinct field.
        Team1Goals = team1Goals;
        Team2Goals = team2Goals;
        ActualMatchId = actualMatchId;
        Id = id;
        IsActive = isActive;
        DateTime = dateTime;
        this._p_CreatedBy = _p_CreatedBy;
        this._p_ModifiedBy = _p_ModifiedBy;
        this._p_EventId = _p_EventId;
        this._p_GroupId = _p_GroupId;
        this._p_RoundId = _p_RoundId;
        this._p_TeamParticipantId1 = _p_TeamParticipantId1;
        this._p_TeamParticipantId2 = _p_TeamParticipantId2;
        this._p_VenueId = _p_VenueId;
        this.opponents = opponents;
        this._created_at = _created_at;
        this._updated_at = _updated_at;
        this._id = _id;
        Result = result;
        this.Team1Points = Teampoint1;
        this.Team2Points = TeamPoint2;
        this.ManOfTheMatch = ManofTheMatch;
        this.Comments = Comments;
        this.IsReminderSet = isReminderSet;
    }

    public String getActualMatchId() {
        return ActualMatchId;
    }

    public void setActualMatchId(String actualMatchId) {
        ActualMatchId = actualMatchId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    public DateResponse getDateTime() {
        return DateTime;
    }

    public void setDateTime(DateResponse dateTime) {
        DateTime = dateTime;
    }

    public String get_p_CreatedBy() {
        return _p_CreatedBy;
    }

    public void set_p_CreatedBy(String _p_CreatedBy) {
        this._p_CreatedBy = _p_CreatedBy;
    }

    public String get_p_ModifiedBy() {
        return _p_ModifiedBy;
    }

    public void set_p_ModifiedBy(String _p_ModifiedBy) {
        this._p_ModifiedBy = _p_ModifiedBy;
    }

    public String get_p_EventId() {
        return _p_EventId;
    }

    public void set_p_EventId(String _p_EventId) {
        this._p_EventId = _p_EventId;
    }

    public String get_p_GroupId() {
        return _p_GroupId;
    }

    public void set_p_GroupId(String _p_GroupId) {
        this._p_GroupId = _p_GroupId;
    }

    public String get_p_RoundId() {
        return _p_RoundId;
    }

    public void set_p_RoundId(String _p_RoundId) {
        this._p_RoundId = _p_RoundId;
    }

    public String get_p_TeamParticipantId1() {
        return _p_TeamParticipantId1;
    }

    public void set_p_TeamParticipantId1(String _p_TeamParticipantId1) {
        this._p_TeamParticipantId1 = _p_TeamParticipantId1;
    }

    public String get_p_TeamParticipantId2() {
        return _p_TeamParticipantId2;
    }

    public void set_p_TeamParticipantId2(String _p_TeamParticipantId2) {
        this._p_TeamParticipantId2 = _p_TeamParticipantId2;
    }

    public String get_p_VenueId() {
        return _p_VenueId;
    }

    public void set_p_VenueId(String _p_VenueId) {
        this._p_VenueId = _p_VenueId;
    }

    public String getOpponents() {
        return opponents;
    }

    public void setOpponents(String opponents) {
        this.opponents = opponents;
    }

    public DateResponse get_created_at() {
        return _created_at;
    }

    public void set_created_at(DateResponse _created_at) {
        this._created_at = _created_at;
    }

    public DateResponse get_updated_at() {
        return _updated_at;
    }

    public void set_updated_at(DateResponse _updated_at) {
        this._updated_at = _updated_at;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Result is returned as stored; nothing here derives it from the goals or points.
     */
    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public boolean isIsReminderSet() {
        return IsReminderSet;
    }

    public void setIsReminderSet(boolean isReminderSet) {
        IsReminderSet = isReminderSet;
    }
}
