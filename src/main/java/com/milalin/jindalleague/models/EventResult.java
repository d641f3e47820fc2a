/*
 * Wraps the "results" list of EventsModel entries shown in the example below, storing and
 * returning the list reference as given.
 */
package com.milalin.jindalleague.models;

import java.util.List;

/*EXAMPLE:
{
    "results":[List of events]
}

 */
public class EventResult {
    private List<EventsModel> results;

    public List<EventsModel> getResults() {
        return results;
    }

    public void setResults(List<EventsModel> results) {
        this.results = results;
    }
}
