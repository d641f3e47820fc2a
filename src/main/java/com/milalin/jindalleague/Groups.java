/*
 * Holds one group row: a string objectId, a nullable integer Id, the owning EventId, GroupName, an
 * active flag and the last update time. DaoSession registers this class with GroupsDao, which
 * loads and stores these objects.
 */
package com.milalin.jindalleague;

public class Groups {

    /**
     * Wrapper types let a field hold null for a NULL column instead of a default such as 0 or
     * false.
     */
    private String objectId;
    private Integer Id;
    private String EventId;
    private String GroupName;
    private Boolean IsActive;
    private java.util.Date UpdatedAt;

    public Groups() {
    }

    public Groups(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Sets every field at once; any value may be null, and a null objectId leaves the instance
     * without a key.
     */
    public Groups(String objectId, Integer Id, String EventId, String GroupName, Boolean IsActive, java.util.Date UpdatedAt) {
        this.objectId = objectId;
        this.Id = Id;
        this.EventId = EventId;
        this.GroupName = GroupName;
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

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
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
