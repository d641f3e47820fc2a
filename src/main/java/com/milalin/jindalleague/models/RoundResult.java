/*
 * Wraps a list of RoundModel entries in one results field, which is null until setResults runs.
 */
package com.milalin.jindalleague.models;

import java.util.List;

public class RoundResult {
    private List<RoundModel> results;

    public List<RoundModel> getResults() {
        return results;
    }

    public void setResults(List<RoundModel> results) {
        this.results = results;
    }
}
