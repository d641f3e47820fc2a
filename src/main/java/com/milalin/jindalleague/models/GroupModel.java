/*
 * Plain data holder for one group: its name, numeric Id, active flag, creator, modifier and event
 * ids, and created and updated times. Every value comes in through the all-arguments constructor
 * or a setter and goes out unchanged through a getter.
 */
package com.milalin.jindalleague.models;

public class GroupModel {
    private String GroupName;
    private int Id;
    private boolean IsActive;
    private String _p_CreatedBy;
    private String _p_ModifiedBy;
    private String _p_EventId;
    private DateResponse _created_at;
    private DateResponse _updated_at;
    /**
     * _id has no get_id or set_id. It is read and written only through getObjectId and
     * setObjectId, and the constructor's last parameter, objectId, fills it.
     */
    private String _id;

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * The getter for IsActive is named isIsActive, with the prefix doubled.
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

    public String getObjectId() {
        return _id;
    }

    public void setObjectId(String objectId) {
        this._id = objectId;
    }

    /**
     * This is the only constructor, so all nine values must be supplied in order. For example, new
     * GroupModel("A", 1, true, ..., "x9") stores "A" in GroupName, 1 in Id and "x9" in _id.
     */
    public GroupModel(String groupName, int id, boolean isActive, String _p_CreatedBy, String _p_ModifiedBy, String _p_EventId, DateResponse _created_at, DateResponse _updated_at, String objectId) {
        GroupName = groupName;
        Id = id;
        IsActive = isActive;
        this._p_CreatedBy = _p_CreatedBy;
        this._p_ModifiedBy = _p_ModifiedBy;
        this._p_EventId = _p_EventId;
        this._created_at = _created_at;
        this._updated_at = _updated_at;
        this._id = objectId;
    }
}
