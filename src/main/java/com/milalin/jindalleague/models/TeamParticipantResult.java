/*
 * Wraps a list of TeamParticipantModel entries in one results field and nests an empty static
 * class, VenuResponse.
 */
package com.milalin.jindalleague.models;

import java.util.List;

public class TeamParticipantResult {
    private List<TeamParticipantModel> results;

    public List<TeamParticipantModel> getResults() {
        return results;
    }

    public void setResults(List<TeamParticipantModel> results) {
        this.results = results;
    }

    public static class VenuResponse {
    }
}
