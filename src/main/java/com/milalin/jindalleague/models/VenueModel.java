/*
 * Getter-only holder for one venue from the service; Name, City and the coordinates describe the
 * ground, and _updated_at wraps the time the row last changed.
 */
package com.milalin.jindalleague.models;

/**
 * One venue as received. Country holds the name of the club whose home ground it is.
 */
public class VenueModel {
    private int Id;
    private boolean IsActive;
    private String Name;
    private String City;
    private String Country;
    /**
     * These three are boxed, unlike Id, so each can be null, and unboxing a null Latitude,
     * Longitude or Capacity into a primitive throws NullPointerException.
     */
    private Double Latitude;
    private Double Longitude;
    private Integer Capacity;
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

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public Integer getCapacity() {
        return Capacity;
    }

    public DateResponse get_updated_at() {
        return _updated_at;
    }

    public String get_id() {
        return _id;
    }
}
