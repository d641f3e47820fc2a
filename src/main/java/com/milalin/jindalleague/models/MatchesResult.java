/*
 * Wraps the "results" list of MatchesModel entries shown in the comment below, storing and
 * returning the same list reference.
 */
package com.milalin.jindalleague.models;

import java.util.List;

/*{"results":[List of Matches]}  */
public class MatchesResult {
    private List<MatchesModel> results;

    public List<MatchesModel> getResults() {
        return results;
    }

    public void setResults(List<MatchesModel> results) {
        this.results = results;
    }
}
