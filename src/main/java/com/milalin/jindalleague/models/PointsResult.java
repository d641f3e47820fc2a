/*
 * Wraps the "results" list of PointsModel rows from the example below, storing and returning the
 * same list reference.
 */
package com.milalin.jindalleague.models;

import java.util.List;

/*{
  "results": [List of Points]
}*/

public class PointsResult {
    private List<PointsModel> results;

    public List<PointsModel> getResults() {
        return results;
    }

    public void setResults(List<PointsModel> results) {
        this.results = results;
    }
}
