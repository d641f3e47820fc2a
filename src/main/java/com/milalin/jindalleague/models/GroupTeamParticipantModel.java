/*
 * Getter-only holder for one group-membership row from the service. The three _p_ fields hold text
 * references to an event, a team participant and a group, and getUpdatedAt unwraps the nested date
 * so callers need no null check of their own.
 */
package com.milalin.jindalleague.models;

/**
 * Links one team participant to its group within an event.
 */
public class GroupTeamParticipantModel {
    private int Id;
    private boolean IsActive;
    private String _p_EventId;
    private String _p_TeamParticipantId;
    private String _p_GroupId;
    private DateResponse _updated_at;
    private String _id;

    public int getId() {
        return Id;
    }

    public boolean isIsActive() {
        return IsActive;
    }

    public String get_p_EventId() {
        return _p_EventId;
    }

    public String get_p_TeamParticipantId() {
        return _p_TeamParticipantId;
    }

    public String get_p_GroupId() {
        return _p_GroupId;
    }

    /**
     * The date string of _updated_at, or null when the row has none.
     */
    public String getUpdatedAt() {
        return _updated_at == null ? null : _updated_at.get$date();
    }

    public String get_id() {
        return _id;
    }
}
