/*
 * Holds one notification record: a row-id key plus four nullable text fields, title, message,
 * datetime and url. Notification_HistoryDao reads and writes it through the getters, the setters
 * and the five-argument constructor; datetime is kept as text, not parsed.
 */
package com.milalin.jindalleague;

/**
 * One received push notification. id is the row id; it stays null until insert, when
 * Notification_HistoryDao sets it to the row id SQLite assigned.
 */
public class Notification_History {

    /**
     * Boxed so it can hold null; a primitive long could not mark a record as not yet inserted.
     */
    private Long id;
    private String title;
    private String message;
    private String datetime;
    private String url;

    public Notification_History() {
    }

    /**
     * Only the key is set; pass null to let SQLite assign it on insert.
     */
    public Notification_History(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches column indexes 0 to 4, which readEntity relies on when it builds the
     * object.
     */
    public Notification_History(Long id, String title, String message, String datetime, String url) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.datetime = datetime;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
