/*
 * Getter-only holder for one event from the service; with no setters, its fields are filled by
 * name from the JSON keys the class comment lists.
 */
package com.milalin.jindalleague.models;

/**
 * One event (a league season) as received. Field names are the service's JSON keys.
 */
public class EventsModel {
    private int Id;
    private boolean IsActive;
    private String Name;
    private String Year;
    private String Description;
    /**
     * Returned as it is, so callers check for null before calling get$date, as
     * GroupTeamParticipantModel.getUpdatedAt does.
     */
    private DateResponse _updated_at;
    private String _id;

    public int getId() {
        return Id;
    }

    public boolean isIsActive() {
        return IsActive;
    }

    public String getName() {
        return Name;
    }

    public String getYear() {
        return Year;
    }

    public String getDescription() {
        return Description;
    }

    public DateResponse get_updated_at() {
        return _updated_at;
    }

    public String get_id() {
        return _id;
    }
}
