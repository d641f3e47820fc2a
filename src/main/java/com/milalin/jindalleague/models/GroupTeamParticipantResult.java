/*
 * Carries the "results" list of GroupTeamParticipantModel records shown in the example below,
 * passing the same list reference through its getter and setter.
 */
package com.milalin.jindalleague.models;

import java.util.List;

/*Example:
{"results":[List of GroupTeamParticipantModel]}
 */

public class GroupTeamParticipantResult {
    private List<GroupTeamParticipantModel> results;

    public List<GroupTeamParticipantModel> getResults() {
        return results;
    }

    public void setResults(List<GroupTeamParticipantModel> results) {
        this.results = results;
    }
}
