/*
 * Pairs an ActualMatchId string with a ReminderSet flag, filled through any of three constructors
 * or through the setters.
 */
package com.milalin.jindalleague.models;

public class MatchReminderModel {
    private String ActualMatchId;
    /**
     * ReminderSet is a boxed Boolean, so it stays null after the no-argument or one-argument
     * constructor. Unboxing getReminderSet() into a boolean then throws NullPointerException.
     */
    private Boolean ReminderSet;

    public MatchReminderModel() {
    }

    public MatchReminderModel(String ActualMatchId) {
        this.ActualMatchId = ActualMatchId;
    }

    public MatchReminderModel(String ActualMatchId, Boolean ReminderSet) {
        this.ActualMatchId = ActualMatchId;
        this.ReminderSet = ReminderSet;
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
}
