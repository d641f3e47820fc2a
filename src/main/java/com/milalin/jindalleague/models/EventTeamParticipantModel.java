/*
 * Plain data holder for one record that ties an event id to a team participant id, along with the
 * record's numeric Id, active flag, creator and modifier ids, and created and updated times.
 * Values enter only through the all-arguments constructor or the setters and leave unchanged
 * through matching getters. No method checks or converts them.
 */
package com.milalin.jindalleague.models;

public class EventTeamParticipantModel {
    /**
     * Id is an int and _id is a separate String; each is set on its own, and neither is derived
     * from the other.
     */
    private int Id;
    private boolean IsActive;
    private String _p_CreatedBy;
    private String _p_ModifiedBy;
    private String _p_EventId;
    private String _p_TeamParticipantId;
    private DateResponse _created_at;
    private DateResponse _updated_at;
    private String _id;

    /**
     * There is no no-argument constructor, so every instance needs all nine values. Arguments are
     * stored in the order given, and no object argument is checked for null.
     */
    public EventTeamParticipantModel(int id, boolean isActive, String _p_CreatedBy, String _p_ModifiedBy, String _p_EventId, String _p_TeamParticipantId, DateResponse _created_at, DateResponse _updated_at, String _id) {
        Id = id;
        IsActive = isActive;
        this._p_CreatedBy = _p_CreatedBy;
        this._p_ModifiedBy = _p_ModifiedBy;
        this._p_EventId = _p_EventId;
        this._p_TeamParticipantId = _p_TeamParticipantId;
        this._created_at = _created_at;
        this._updated_at = _updated_at;
        this._id = _id;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * The getter for IsActive is named isIsActive, with the prefix doubled, so callers must use
     * that exact name.
     */
    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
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
}
