/*
 * Wraps one service date; get$date returns the date text without parsing it.
 */
package com.milalin.jindalleague.models;

/**
 * A date as the service sends it: {"$date": "2015-08-08T19:45:00.000Z"}.
 */
public class DateResponse {
    private String $date;

    public String get$date() {
        return $date;
    }
}
