/*
 * Wraps a list of VenueModel entries in one results field, which is null until setResults runs.
 */
package com.milalin.jindalleague.models;

import java.util.List;

public class VenueResult {
    private List<VenueModel> results;

    public List<VenueModel> getResults() {
        return results;
    }

    public void setResults(List<VenueModel> results) {
        this.results = results;
    }
}
