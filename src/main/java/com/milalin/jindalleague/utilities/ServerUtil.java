/*
 * Refreshes the local database from the data service through the DBUtilities table loaders, then
 * reports whether MATCHES holds any row. The matches download hands its result to a listener,
 * which stores each match through the DAO; the other loaders store their own data. Nothing here
 * checks whether the loaders succeeded, so the final count is the only result returned.
 */
package com.milalin.jindalleague.utilities;

import android.database.Cursor;
import android.util.Log;

import com.milalin.jindalleague.Helper.DBUtilities;
import com.milalin.jindalleague.Matches;
import com.milalin.jindalleague.MatchesDao;
import com.milalin.jindalleague.Request.JLeagueRequest;
import com.milalin.jindalleague.models.MatchesModel;

/**
 * Downloads every league table from the data service into the local database. Runs on the
 * calling (background) thread; each request completes before the next starts.
 */
public class ServerUtil {
    private static final String TAG = ServerUtil.class.getSimpleName();

    /**
     * Fetches the tables in dependency order and returns true when there are matches to show.
     */
    public static boolean getServerData() {
        // The loaders run strictly in this order; getgroupIdsinMatchesTable comes after the
        // matches are stored, because it rewrites their GROUP_ID.
        DBUtilities.getEventTableData();
        DBUtilities.getTeamParticipantTableData();
        DBUtilities.getGroupTableData();
        DBUtilities.getEventTeamParticipantTableData();
        DBUtilities.getGroupTeamParticipantTableData();
        DBUtilities.getVenueTableData();
        DBUtilities.getRoundTableData();
        DBUtilities.getMatchesTableData(new JLeagueRequest.EPLRequestListener() {
            @Override
            public void onRequestComplete(Object responseObj) {
                // A null response stores nothing and keeps the rows already in MATCHES.
                if (responseObj != null) {
                    storeMatches((MatchesModel[]) responseObj);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Errors are only logged; the method still runs the later loaders and the count.
                Log.e(TAG, "Matches error " + errorCode + " : " + errorMessage);
            }
        });
        DBUtilities.getPointsTableData();
        DBUtilities.getgroupIdsinMatchesTable();
        DBUtilities.getMatchReminderTableData();

        // The whole table is counted, so matches kept from an earlier download also make the
        // result true, for example when this download fails.
        Cursor cursor = DBUtilities.getDaoSession().getMatchesDao().rawQuery("select count(*) from MATCHES");
        // count(*) always returns exactly one row, so moving to the first row cannot fail.
        cursor.moveToFirst();
        boolean hasMatches = cursor.getInt(0) > 0;
        cursor.close();
        return hasMatches;
    }

    /**
     * Inserts each match, or updates it when its key is already stored. A match without a group
     * gets an empty GROUP_ID, which getgroupIdsinMatchesTable points at the placeholder group.
     */
    private static void storeMatches(MatchesModel[] listMatchesModel) {
        MatchesDao matchesDao = DBUtilities.getDaoSession().getMatchesDao();
        for (MatchesModel model : listMatchesModel) {
            Matches matches = null;
            try {
                // Update times pass through Utility.getGMTDateTime, while the match date is stored
                // as the service sent it.
                matches = new Matches(model.get_id(), model.getId(), model.getActualMatchId(), model.get_p_EventId(),
                        model.getDateTime().get$date(), model.getResult(), model.getComments(),
                        model.getTeamPoint1(), model.getTeamPoint2(), model.getTeam1Goals(), model.getTeam2Goals(),
                        model.get_p_VenueId(), model.get_p_RoundId(), model.get_p_GroupId() == null ? "" : model.get_p_GroupId(),
                        model.get_p_TeamParticipantId1(), model.get_p_TeamParticipantId2(), model.isIsActive(),
                        Utility.getGMTDateTime(model.get_updated_at().get$date()));
                // insert throws when a row with the same key exists, and the catch then updates
                // that row instead.
                long result = matchesDao.insert(matches);
                Log.e(TAG, "insert result :-" + result);
            } catch (Exception e) {
                // If building the row threw, matches is still null, so the update fails as well
                // and that match is skipped.
                try {
                    Log.e(TAG, "Value Updated");
                    matchesDao.update(matches);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}
