/*
 * Holds one row of the table that GroupTeamParticipantDao maps, tying a team participant to an
 * event and a group through text ids. _id is the table's string primary key, stored in the
 * GROUPTOBJECT_ID column. It must be set before insert, because the DAO never generates a key. Id
 * is a separate nullable integer, and every field uses a wrapper type so that a NULL column can be
 * held as null.
 */
package com.milalin.jindalleague;

public class GroupTeamParticipant {

    private String _id;
    private Integer Id;
    private String EventId;
    private String TeamParticipantId;
    private String GroupId;
    private Boolean IsActive;
    private java.util.Date UpdatedAt;

    public GroupTeamParticipant() {
    }

    public GroupTeamParticipant(String _id) {
        this._id = _id;
    }

    /**
     * The arguments follow the DAO's column order, so readEntity can build an instance straight
     * from cursor offsets 0 to 6. Any argument may be null.
     */
    public GroupTeamParticipant(String _id, Integer Id, String EventId, String TeamParticipantId, String GroupId, Boolean IsActive, java.util.Date UpdatedAt) {
        this._id = _id;
        this.Id = Id;
        this.EventId = EventId;
        this.TeamParticipantId = TeamParticipantId;
        this.GroupId = GroupId;
        this.IsActive = IsActive;
        this.UpdatedAt = UpdatedAt;
    }

    /**
     * This getter and setter pair is the one the DAO uses for the key, both when binding and in
     * getKey.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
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
