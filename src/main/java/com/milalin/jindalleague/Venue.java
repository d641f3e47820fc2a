/*
 * Carries one row of the VENUE table as a mutable object, with a getter and setter per field. It
 * can be built empty, from its key alone or from all ten values. Field order follows the table's
 * columns, with Capacity last after UpdatedAt, so the full constructor's arguments must stay in
 * that order for any code that fills it by column.
 */
package com.milalin.jindalleague;

/**
 * Row object for VENUE; objectId is the string primary key. Fields are boxed so null can
 * stand for SQL NULL. Capacity is the last column, after UpdatedAt.
 */
public class Venue {

    private String objectId;
    private Integer Id;
    private String Name;
    private String City;
    private String Country;
    /**
     * Latitude and Longitude are separate nullable Doubles, so one can be set while the other is
     * null; no range check is made here.
     */
    private Double Latitude;
    private Double Longitude;
    private Boolean IsActive;
    /**
     * Stored by reference: the Date passed in is not copied, so changing it later changes this
     * object.
     */
    private java.util.Date UpdatedAt;
    /**
     * Nullable Integer; null stands for no stored value, not zero.
     */
    private Integer Capacity;

    /**
     * Leaves every field null, including the key, which must be set before the object can be
     * written.
     */
    public Venue() {
    }

    /**
     * Only the key is set; the other fields stay null.
     */
    public Venue(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Argument order matches column indexes 0 to 9, which readEntity relies on when it builds the
     * object.
     */
    public Venue(String objectId, Integer Id, String Name, String City, String Country, Double Latitude, Double Longitude, Boolean IsActive, java.util.Date UpdatedAt, Integer Capacity) {
        this.objectId = objectId;
        this.Id = Id;
        this.Name = Name;
        this.City = City;
        this.Country = Country;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
        this.IsActive = IsActive;
        this.UpdatedAt = UpdatedAt;
        this.Capacity = Capacity;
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

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double Latitude) {
        this.Latitude = Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public void setLongitude(Double Longitude) {
        this.Longitude = Longitude;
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

    public Integer getCapacity() {
        return Capacity;
    }

    public void setCapacity(Integer Capacity) {
        this.Capacity = Capacity;
    }

}
