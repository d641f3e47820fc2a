/*
 * Holds one row of MATCHES in memory, one field per column in the same order as the full
 * constructor's arguments. The fields ending in Id are plain strings, so nothing here checks that
 * they refer to existing rows. Points and goals are also strings, so any arithmetic on them needs
 * the caller to parse them first. There is no behaviour beyond field access.
 */
package com.milalin.jindalleague;

/**
 * Row object for MATCHES; objectId is the string primary key. DateTime, the points and the
 * goals are kept as text, as received. Fields are boxed so null can stand for SQL NULL.
 */
public class Matches {

    private String objectId;
    private Integer Id;
    /**
     * A text field separate from objectId. MatchReminder rows are keyed by a value of this name,
     * so linking a reminder to a match means comparing these strings exactly.
     */
    private String ActualMatchId;
    private String EventId;
    /**
     * Held as text, so sorting or comparing by time needs parsing. String order only matches time
     * order when the format puts the largest unit first.
     */
    private String DateTime;
    private String Result;
    private String Comments;
    /**
     * Integer.parseInt on a null or non-numeric value throws, so callers must check this field and
     * the other point and goal fields before converting them.
     */
    private String Team1Point;
    private String Team2Point;
    private String Team1Goals;
    private String Team2Goals;
    private String VenueId;
    private String RoundId;
    private String GroupId;
    private String TeamParticipantId1;
    private String TeamParticipantId2;
    /**
     * Boxed like the other flags, so null is a distinct third state next to true and false.
     */
    private Boolean IsActive;
    private java.util.Date UpdatedAt;

    /**
     * Leaves every field null, the key included.
     */
    public Matches() {
    }

    /**
     * Only the key is set; the other fields stay null.
     */
    public Matches(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Argument order matches column indexes 0 to 17, which readEntity relies on when it builds the
     * object.
     */
    public Matches(String objectId, Integer Id, String ActualMatchId, String EventId, String DateTime, String Result, String Comments, String Team1Point, String Team2Point, String Team1Goals, String Team2Goals, String VenueId, String RoundId, String GroupId, String TeamParticipantId1, String TeamParticipantId2, Boolean IsActive, java.util.Date UpdatedAt) {
        // The 18 positional arguments are mostly Strings, so swapping two of them still compiles.
        // Callers must pass them in column order, the way readEntity does.
        this.objectId = objectId;
        this.Id = Id;
        this.ActualMatchId = ActualMatchId;
        this.EventId = EventId;
        this.DateTime = DateTime;
        this.Result = Result;
        this.Comments = Comments;
        this.Team1Point = Team1Point;
        this.Team2Point = Team2Point;
        this.Team1Goals = Team1Goals;
        this.Team2Goals = Team2Goals;
        this.VenueId = VenueId;
        this.RoundId = RoundId;
        this.GroupId = GroupId;
        this.TeamParticipantId1 = TeamParticipantId1;
        this.TeamParticipantId2 = TeamParticipantId2;
        this.IsActive = IsActive;
        this.UpdatedAt = UpdatedAt;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public String getActualMatchId() {
        return ActualMatchId;
    }

    public void setActualMatchId(String ActualMatchId) {
        this.ActualMatchId = ActualMatchId;
    }

    public String getEventId() {
        return EventId;
    }

    public void setEventId(String EventId) {
        this.EventId = EventId;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String Comments) {
        this.Comments = Comments;
    }

    public String getTeam1Point() {
        return Team1Point;
    }

    public void setTeam1Point(String Team1Point) {
        this.Team1Point = Team1Point;
    }

    public String getTeam2Point() {
        return Team2Point;
    }

    public void setTeam2Point(String Team2Point) {
        this.Team2Point = Team2Point;
    }

    public String getTeam1Goals() {
        return Team1Goals;
    }

    public void setTeam1Goals(String Team1Goals) {
        this.Team1Goals = Team1Goals;
    }

    public String getTeam2Goals() {
        return Team2Goals;
    }

    public void setTeam2Goals(String Team2Goals) {
        this.Team2Goals = Team2Goals;
    }

    public String getVenueId() {
        return VenueId;
    }

    public void setVenueId(String VenueId) {
        this.VenueId = VenueId;
    }

    public String getRoundId() {
        return RoundId;
    }

    public void setRoundId(String RoundId) {
        this.RoundId = RoundId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getTeamParticipantId1() {
        return TeamParticipantId1;
    }

    public void setTeamParticipantId1(String TeamParticipantId1) {
        this.TeamParticipantId1 = TeamParticipantId1;
    }

    public String getTeamParticipantId2() {
        return TeamParticipantId2;
    }

    public void setTeamParticipantId2(String TeamParticipantId2) {
        this.TeamParticipantId2 = TeamParticipantId2;
    }

    public Boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(Boolean IsActive) {
        this.IsActive = IsActive;
    }

    public java.util.Date getUpdatedAt() {
        return UpdatedAt;
    }

    public void setUpdatedAt(java.util.Date UpdatedAt) {
        this.UpdatedAt = UpdatedAt;
    }

}
