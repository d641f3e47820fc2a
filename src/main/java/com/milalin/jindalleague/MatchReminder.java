/*
 * Plain holder for one MATCH_REMINDER row, filled and read by MatchReminderDao. It has no
 * behaviour beyond field access and does not check any value it is given.
 */
package com.milalin.jindalleague;

/**
 * Reminder state of one match, keyed by the match's ActualMatchId text. MatchEventIdCalendar
 * holds the id of the calendar event created for the reminder. Boxed fields allow null.
 */
public class MatchReminder {

    private String ActualMatchId;
    /**
     * Null and false differ here: null is stored as SQL NULL and false as 0.
     */
    private Boolean ReminderSet;
    private String MatchEventIdCalendar;

    /**
     * Leaves all three fields null, the key included.
     */
    public MatchReminder() {
    }

    /**
     * Only the key is set; the other fields stay null.
     */
    public MatchReminder(String ActualMatchId) {
        this.ActualMatchId = ActualMatchId;
    }

    /**
     * Argument order matches column indexes 0 to 2, which readEntity relies on when it builds the
     * object.
     */
    public MatchReminder(String ActualMatchId, Boolean ReminderSet, String MatchEventIdCalendar) {
        // Nothing is validated, so a null ActualMatchId is accepted here and only fails when the
        // row is inserted, because the key column is NOT NULL.
        this.ActualMatchId = ActualMatchId;
        this.ReminderSet = ReminderSet;
        this.MatchEventIdCalendar = MatchEventIdCalendar;
    }

    public String getActualMatchId() {
        return ActualMatchId;
    }

    public void setActualMatchId(String ActualMatchId) {
        this.ActualMatchId = ActualMatchId;
    }

    public Boolean getReminderSet() {
        return ReminderSet;
    }

    public void setReminderSet(Boolean ReminderSet) {
        this.ReminderSet = ReminderSet;
    }

    public String getMatchEventIdCalendar() {
        return MatchEventIdCalendar;
    }

    public void setMatchEventIdCalendar(String MatchEventIdCalendar) {
        this.MatchEventIdCalendar = MatchEventIdCalendar;
    }

}
