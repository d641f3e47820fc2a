/*
 * Immutable header row for the points list; isSection, from GroupItemInterface, tells it apart
 * from team rows, while objectId and id identify the group.
 */
package com.milalin.jindalleague.models.points;

/**
 * A group header row of the points table: the group's name, object id and numeric id.
 */
public class GroupSectionItem implements GroupItemInterface {

    private String name;
    private String objectId;
    private int id;

    public GroupSectionItem(String name, String objectId, int id) {
        this.name = name;
        this.objectId = objectId;
        this.id = id;
    }

    /**
     * Always true, so this row is a section header.
     */
    @Override
    public boolean isSection() {
        return true;
    }

    /**
     * TeamPointModel.getGroup holds "Group$" followed by this value, so add that prefix before
     * comparing the two.
     */
    public String getObjectId() {
        return objectId;
    }

    public int getId() {
        return id;
    }
}
