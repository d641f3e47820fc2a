/*
 * Plain data holder for one points row: played, won, drawn and lost counts, goals for and against,
 * points, rank and name. The row is tied to event, group and team participant ids, and also
 * carries an Id, an active flag, creator and modifier ids, and record times. Values come only
 * through the all-arguments constructor or the setters and leave unchanged through the getters.
 * Nothing here totals, compares or ranks rows.
 */
package com.milalin.jindalleague.models;

public class PointsModel {
    private int Id;
    private boolean IsActive;
    /**
     * GoalsFor, GoalsAgainst, Points and Rank are Strings, while Draw, Lost, Played and Won are
     * ints, so numeric work on the String fields needs a parse by the caller.
     */
    private String GoalsFor;
    private String GoalsAgainst;
    private String Points;
    /**
     * Nothing ties the counts together. For example, Played 5, Won 3, Draw 1 and Lost 1 are stored
     * exactly as given, and no code here checks that Won plus Draw plus Lost equals Played.
     */
    private int Draw;
    private int Lost;
    private int Played;
    private int Won;
    /**
     * These six Strings, like the two DateResponse fields on the next line, are declared in one
     * statement, but each field still has its own getter and setter.
     */
    private String Name, _p_CreatedBy, _p_ModifiedBy, _p_EventId, _p_TeamParticipantId, _p_GroupId;
    private DateResponse _created_at, _updated_at;
    private String _id, Rank;

    /**
     * This is the only constructor, and its nineteen arguments are positional. The four ints come
     * in the order draw, lost, played, won, so new PointsModel(1, true, "7", "4", "9", 2, 1, 5, 2,
     * ...) stores Draw 2, Lost 1, Played 5 and Won 2. Mixing up these ints compiles without
     * complaint.
     */
    public PointsModel(int id, boolean isActive, String goalsFor, String goalsAgainst, String points, int draw, int lost, int played, int won, String name, String _p_CreatedBy, String _p_ModifiedBy, String _p_EventId, String _p_TeamParticipantId, String _p_GroupId, DateResponse _created_at, DateResponse _updated_at, String _id, String Rank) {
        Id = id;
        IsActive = isActive;
        this.GoalsFor = goalsFor;
        this.GoalsAgainst = goalsAgainst;
        this.Points = points;
        this.Draw = draw;
        this.Lost = lost;
        this.Played = played;
        this.Won = won;
        this.Name = name;
        this._p_CreatedBy = _p_CreatedBy;
        this._p_ModifiedBy = _p_ModifiedBy;
        this._p_EventId = _p_EventId;
        this._p_TeamParticipantId = _p_TeamParticipantId;
        this._p_GroupId = _p_GroupId;
        this._created_at = _created_at;
        this._updated_at = _updated_at;
        this._id = _id;
        this.Rank = Rank;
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

    public String getGoalsFor() {
        return GoalsFor;
    }

    public void setGoalsFor(String goalsFor) {
        GoalsFor = goalsFor;
    }

    public String getGoalsAgainst() {
        return GoalsAgainst;
    }

    public void setGoalsAgainst(String goalsAgainst) {
        GoalsAgainst = goalsAgainst;
    }

    public String getPoints() {
        return Points;
    }

    /**
     * Points is written through setColumn3. There is no setPoints, so code that updates points
     * must call this name.
     */
    public void setColumn3(String points) {
        Points = points;
    }

    public int getDraw() {
        return Draw;
    }

    public void setDraw(int draw) {
        Draw = draw;
    }

    public int getLost() {
        return Lost;
    }

    public void setLost(int lost) {
        Lost = lost;
    }

    public int getPlayed() {
        return Played;
    }

    public void setPlayed(int played) {
        Played = played;
    }

    public int getWon() {
        return Won;
    }

    public void setWon(int won) {
        Won = won;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    public String get_p_TeamParticipantId() {
        return _p_TeamParticipantId;
    }

    public void set_p_TeamParticipantId(String _p_TeamParticipantId) {
        this._p_TeamParticipantId = _p_TeamParticipantId;
    }

    public String get_p_GroupId() {
        return _p_GroupId;
    }

    public void set_p_GroupId(String _p_GroupId) {
        this._p_GroupId = _p_GroupId;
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
     * Rank is kept as a String and returned as stored; no method here computes it from Points or
     * the goal fields.
     */
    public String getRank() {
        return Rank;
    }

    public void setRank(String rank) {
        Rank = rank;
    }
}
