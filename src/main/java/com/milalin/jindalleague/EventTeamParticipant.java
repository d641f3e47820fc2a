/*
 * Holds one row of the table that EventTeamParticipantDao maps, linking an event to a team
 * participant through text ids, with getters and setters for each column. objectId is the table's
 * string primary key and must be set before insert, because the DAO never generates one. Id is a
 * separate nullable integer column.
 */
package com.milalin.jindalleague;

public class EventTeamParticipant {

    private String objectId;
    private Integer Id;
    private String EventId;
    private String TeamParticipantId;
    private Boolean IsActive;
    private java.util.Date UpdatedAt;

    public EventTeamParticipant() {
    }

    public EventTeamParticipant(String objectId) {
        this.objectId = objectId;
    }

    /**
     * The arguments follow the DAO's column order, which lets readEntity build an instance
     * straight from cursor offsets 0 to 5. Any argument may be null.
     */
    public EventTeamParticipant(String objectId, Integer Id, String EventId, String TeamParticipantId, Boolean IsActive, java.util.Date UpdatedAt) {
        this.objectId = objectId;
        this.Id = Id;
        this.EventId = EventId;
        this.TeamParticipantId = TeamParticipantId;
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
