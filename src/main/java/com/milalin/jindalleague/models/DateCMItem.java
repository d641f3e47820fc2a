/*
 * Holds one day for the date gallery exactly as passed to the constructor; date is a number while
 * month and year stay text, and nothing changes after construction.
 */
package com.milalin.jindalleague.models;

/**
 * One match day in the date gallery: day of month, three-letter month and year.
 */
public class DateCMItem {

    private int date;
    private String month;
    private String year;

    public DateCMItem(int date, String month, String year) {
        this.date = date;
        this.month = month;
        this.year = year;
    }

    public int getDate() {
        return date;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }
}
