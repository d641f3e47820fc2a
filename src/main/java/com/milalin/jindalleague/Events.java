/*
 * Holds one row of the EVENTS table in memory, with one field per column that EventsDao binds and
 * reads by position. The class has no logic: setters accept any value, including null, and nothing
 * checks that objectId is set before the DAO stores it.
 */
package com.milalin.jindalleague;

/**
 * Row object for EVENTS; objectId is the string primary key. Fields are boxed so null can
 * stand for SQL NULL, and IsActive == null is distinct from false.
 */
public class Events {

    /**
     * Primary key. The EVENTS table declares it NOT NULL, so it must be non-null before an insert.
     */
    private String objectId;
    private Integer Id;
    private String Name;
    private String Year;
    private String Description;
    private Boolean IsActive;
    /**
     * Null here means the UPDATED_AT column holds NULL. A Date at epoch 0 would be stored as 0
     * instead.
     */
    private java.util.Date UpdatedAt;

    /**
     * Leaves every field null, the key included.
     */
    public Events() {
    }

    /**
     * Only the key is set; the other fields stay null.
     */
    public Events(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Argument order matches column indexes 0 to 6, which readEntity relies on when it builds the
     * object.
     */
    public Events(String objectId, Integer Id, String Name, String Year, String Description, Boolean IsActive, java.util.Date UpdatedAt) {
        this.objectId = objectId;
        this.Id = Id;
        this.Name = Name;
        this.Year = Year;
        this.Description = Description;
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

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String Year) {
        this.Year = Year;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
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
