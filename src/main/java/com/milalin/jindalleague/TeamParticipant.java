/*
 * Carries one row of the TEAM_PARTICIPANT table as a mutable object, with a getter and setter per
 * field. It can be built empty, from its key alone, or from all ten values at once. Nothing here
 * checks or links the values; every setter stores what it is given, null included.
 */
package com.milalin.jindalleague;

/**
 * Row object for TEAM_PARTICIPANT; objectId is the string primary key. Fields are boxed so
 * null can stand for SQL NULL, and IsActive or ValidTeam == null is distinct from false.
 */
public class TeamParticipant {

    private String objectId;
    /**
     * A separate nullable Integer; the key is objectId, not this value.
     */
    private Integer Id;
    private String Name;
    private String Country;
    private String CountryCode;
    /**
     * Image1 and Image2 are two independent strings; either may be null while the other is set.
     */
    private String Image1;
    private String Image2;
    /**
     * IsActive and ValidTeam are separate flags with no link enforced between them, and each may
     * also be null.
     */
    private Boolean IsActive;
    private Boolean ValidTeam;
    /**
     * The Date given to the constructor or setter is stored by reference, not copied, so changing
     * that Date later also changes this object; the getter likewise returns the stored instance.
     */
    private java.util.Date UpdatedAt;

    /**
     * Leaves every field null, key included.
     */
    public TeamParticipant() {
    }

    /**
     * Only the key is set; the other fields stay null.
     */
    public TeamParticipant(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Argument order matches column indexes 0 to 9, which readEntity relies on when it builds the
     * object.
     */
    public TeamParticipant(String objectId, Integer Id, String Name, String Country, String CountryCode, String Image1, String Image2, Boolean IsActive, Boolean ValidTeam, java.util.Date UpdatedAt) {
        this.objectId = objectId;
        this.Id = Id;
        this.Name = Name;
        this.Country = Country;
        this.CountryCode = CountryCode;
        this.Image1 = Image1;
        this.Image2 = Image2;
        this.IsActive = IsActive;
        this.ValidTeam = ValidTeam;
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

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String CountryCode) {
        this.CountryCode = CountryCode;
    }

    public String getImage1() {
        return Image1;
    }

    public void setImage1(String Image1) {
        this.Image1 = Image1;
    }

    public String getImage2() {
        return Image2;
    }

    public void setImage2(String Image2) {
        this.Image2 = Image2;
    }

    public Boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(Boolean IsActive) {
        this.IsActive = IsActive;
    }

    public Boolean getValidTeam() {
        return ValidTeam;
    }

    public void setValidTeam(Boolean ValidTeam) {
        this.ValidTeam = ValidTeam;
    }

    public java.util.Date getUpdatedAt() {
        return UpdatedAt;
    }

    public void setUpdatedAt(java.util.Date UpdatedAt) {
        this.UpdatedAt = UpdatedAt;
    }

}
