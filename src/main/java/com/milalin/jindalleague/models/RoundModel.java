/*
 * Carries one round record as plain mutable fields: an int Id, an active flag, a name, a
 * DateResponse start date, three _p_ strings, created and updated DateResponse values and a String
 * _id. The constructor fills every field in one call, in declaration order. Each getter or setter
 * reads or overwrites a single field with no checks, so nulls and any int pass through unchanged.
 */
package com.milalin.jindalleague.models;

public class RoundModel {

    /**
     * Id (int) and _id (String) are separate fields, and nothing here keeps them in step.
     */
    private int Id;
    private boolean IsActive;
    private String Name;
    private DateResponse StartDate;
    private String _p_CreatedBy;
    private String _p_ModifiedBy;
    private String _p_EventId;
    private DateResponse _created_at;
    private DateResponse _updated_at;
    private String _id;


    /**
     * Parameters follow the field order, so a call passes the two DateResponse timestamps after
     * the three _p_ strings and passes the String _id last.
     */
    public  RoundModel (int id,
            boolean isActive,
            String name,
            DateResponse startDate,
            String _p_CreatedBy,
            String _p_ModifiedBy,
            String _p_EventId,
            DateResponse _created_at,
            DateResponse _updated_at,
            String _id){

        this.Id = id;
        this.IsActive = isActive;
        this.Name = name;
        this.StartDate = startDate;
        this._p_CreatedBy = _p_CreatedBy;
        this._p_ModifiedBy = _p_ModifiedBy;
        this._p_EventId = _p_EventId;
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
     * The boolean IsActive is read through isIsActive, which adds the is prefix to the full field
     * name.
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

    public DateResponse getStartDate() {
        return StartDate;
    }

    public void setStartDate(DateResponse startDate) {
        StartDate = startDate;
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
