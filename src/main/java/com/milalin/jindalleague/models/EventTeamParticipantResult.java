/*
 * Carries the "results" list of EventTeamParticipantModel records from the example below, handing
 * the same list reference through its getter and setter.
 */
package com.milalin.jindalleague.models;

import java.util.List;

//{"results": List of EventTeamParticipantModel}

public class EventTeamParticipantResult {
    private List<EventTeamParticipantModel> results;

    public List<EventTeamParticipantModel> getResults() {
        return results;
    }

    public void setResults(List<EventTeamParticipantModel> results) {
        this.results = results;
    }
}
