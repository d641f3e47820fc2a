/*
 * Wraps the "results" list of GroupModel entries from the example below, storing and returning the
 * list reference as given.
 */
package com.milalin.jindalleague.models;

import java.util.List;

/*Example:
{"results":[list of groups]}
 */
public class GroupsResult {
    private List<GroupModel> results;

    public List<GroupModel> getResults() {
        return results;
    }

    public void setResults(List<GroupModel> results) {
        this.results = results;
    }
}
