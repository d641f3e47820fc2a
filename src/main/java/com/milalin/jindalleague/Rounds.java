/*
 * Holds one row of the ROUNDS table as a mutable object that RoundsDao fills from a cursor and
 * reads when binding a write. RoundsDao either passes all seven columns to the full constructor or
 * overwrites an existing instance through the setters. A field added or moved here must therefore
 * also change in the constructor order and in RoundsDao's column indexes.
 */
package com.milalin.jindalleague;

/**
 * Row object for ROUNDS; objectId is the string primary key. Fields are boxed so null can
 * stand for SQL NULL, and IsActive == null is distinct from false.
 */
public class Rounds {

    /**
     * Used as the row key: RoundsDao.getKey and updateKeyAfterInsert both return it, and the key
     * column rejects NULL.
     */
    private String objectId;
    private Integer Id;
    private String EventId;
    private String Name;
    /**
     * Kept as a Date here but stored as epoch milliseconds in an INTEGER column.
     */
    private java.util.Date StartDate;
    private Boolean IsActive;
    private java.util.Date UpdatedAt;

    /**
     * Leaves every field null, so the key must be set before the object can be written.
     */
    public Rounds() {
    }

    /**
     * Only the key is set; the other fields stay null.
     */
    public Rounds(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Argument order matches column indexes 0 to 6, which readEntity relies on when it builds the
     * object.
     */
    public Rounds(String objectId, Integer Id, String EventId, String Name, java.util.Date StartDate, Boolean IsActive, java.util.Date UpdatedAt) {
        this.objectId = objectId;
        this.Id = Id;
        this.EventId = EventId;
        this.Name = Name;
        this.StartDate = StartDate;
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

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public java.util.Date getStartDate() {
        return StartDate;
    }

    public void setStartDate(java.util.Date StartDate) {
        this.StartDate = StartDate;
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
