/*
 * Carries one participating team record as plain mutable fields: country, country code, an int Id,
 * active and valid flags, a name, two _p_ strings, created and updated DateResponse values and a
 * String _id. The constructor sets all eleven fields at once. Each accessor reads or overwrites a
 * single field without checks.
 */
package com.milalin.jindalleague.models;

public class TeamParticipantModel {

    private String Country;
    private String CountryCode;
    /**
     * Id (int) and _id (String) are independent fields, and nothing here keeps them in step.
     */
    private int Id;
    private boolean IsActive;
    private String Name;
    private boolean ValidTeam;
    private String _p_CreatedBy;
    private String _p_ModifiedBy;
    private DateResponse _created_at;
    private DateResponse _updated_at;
    private String _id;

    /**
     * isActive (fourth) and validTeam (sixth) are both boolean, so swapping them in a call still
     * compiles and silently swaps the two flags.
     */
    public TeamParticipantModel( String country,
             String countryCode,
             int id,
             boolean isActive,
             String name,
             boolean validTeam,
             String _p_CreatedBy,
             String _p_ModifiedBy,
             DateResponse _created_at,
             DateResponse _updated_at,
             String _id){

        this.Country = country;
        this.CountryCode = countryCode;
        this.Id = id;
        this.IsActive = isActive;
        this.Name = name;
        this.ValidTeam = validTeam;
        this._p_CreatedBy = _p_CreatedBy;
        this._p_ModifiedBy = _p_ModifiedBy;
        this._created_at = _created_at;
        this._updated_at = _updated_at;
        this._id = _id;

    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * IsActive is read through isIsActive, which adds the is prefix to the full field name.
     */
    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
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
     * ValidTeam is read and written only through isVaildTeam and setVaildTeam, spelled as here,
     * and no accessor named after the field exists.
     */
    public boolean isVaildTeam() {
        return ValidTeam;
    }

    public void setVaildTeam(boolean vaildTeam) {
        ValidTeam = vaildTeam;
    }
}
