/*
 * Holds one standings row of the POINTS table. PointsDao writes it through the getters and builds
 * it through the fourteen-argument constructor or the setters.
 */
package com.milalin.jindalleague;

/**
 * Row object for POINTS; objectId is the string primary key. Played, Won, Lost and Draw are
 * text, while GA, GF, Points and Rank are integers. Fields are boxed so null can stand for SQL
 * NULL.
 */
public class Points {

    private String objectId;
    private Integer Id;
    private String EventId;
    private String TeamParticipantId;
    /**
     * Played, Won, Lost and Draw are text, so comparing them as numbers needs parsing: as strings,
     * "10" orders before "9".
     */
    private String Played;
    private String Won;
    private String Lost;
    private String Draw;
    /**
     * GA, GF and Points are Integer, unlike the text counts above, so they compare numerically in
     * SQL and need no parsing.
     */
    private Integer GA;
    private Integer GF;
    /**
     * The field has the same name as the class. Java allows this because field and type names are
     * looked up separately.
     */
    private Integer Points;
    private Boolean IsActive;
    private java.util.Date UpdatedAt;
    /**
     * Rank is the last column, at index 13. Nothing in this class computes it; it holds whatever
     * value was stored or set.
     */
    private Integer Rank;

    public Points() {
    }

    /**
     * Only the key is set; the other fields stay null.
     */
    public Points(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Argument order matches column indexes 0 to 13, which readEntity relies on when it builds the
     * object.
     */
    public Points(String objectId, Integer Id, String EventId, String TeamParticipantId, String Played, String Won, String Lost, String Draw, Integer GA, Integer GF, Integer Points, Boolean IsActive, java.util.Date UpdatedAt, Integer Rank) {
        this.objectId = objectId;
        this.Id = Id;
        this.EventId = EventId;
        this.TeamParticipantId = TeamParticipantId;
        this.Played = Played;
        this.Won = Won;
        this.Lost = Lost;
        this.Draw = Draw;
        this.GA = GA;
        this.GF = GF;
        this.Points = Points;
        this.IsActive = IsActive;
        this.UpdatedAt = UpdatedAt;
        this.Rank = Rank;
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

    public String getEventId() {
        return EventId;
    }

    public void setEventId(String EventId) {
        this.EventId = EventId;
    }

    public String getTeamParticipantId() {
        return TeamParticipantId;
    }

    public void setTeamParticipantId(String TeamParticipantId) {
        this.TeamParticipantId = TeamParticipantId;
    }

    public String getPlayed() {
        return Played;
    }

    public void setPlayed(String Played) {
        this.Played = Played;
    }

    public String getWon() {
        return Won;
    }

    public void setWon(String Won) {
        this.Won = Won;
    }

    public String getLost() {
        return Lost;
    }

    public void setLost(String Lost) {
        this.Lost = Lost;
    }

    public String getDraw() {
        return Draw;
    }

    public void setDraw(String Draw) {
        this.Draw = Draw;
    }

    public Integer getGA() {
        return GA;
    }

    public void setGA(Integer GA) {
        this.GA = GA;
    }

    public Integer getGF() {
        return GF;
    }

    public void setGF(Integer GF) {
        this.GF = GF;
    }

    public Integer getPoints() {
        return Points;
    }

    public void setPoints(Integer Points) {
        this.Points = Points;
    }

    public Boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(Boolean IsActive) {
        this.IsActive = IsActive;
    }

    /**
     * Returns the stored Date object itself, so changing the returned Date also changes this
     * entity.
     */
    public java.util.Date getUpdatedAt() {
        return UpdatedAt;
    }

    public void setUpdatedAt(java.util.Date UpdatedAt) {
        this.UpdatedAt = UpdatedAt;
    }

    public Integer getRank() {
        return Rank;
    }

    public void setRank(Integer Rank) {
        this.Rank = Rank;
    }

}
