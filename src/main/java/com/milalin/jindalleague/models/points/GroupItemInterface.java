/*
 * Lets one list mix section rows with item rows, and GroupListItem answers false.
 */
package com.milalin.jindalleague.models.points;

public interface GroupItemInterface {

    public boolean isSection();
}
