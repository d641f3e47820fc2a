/*
 * Keeps the app's local SQLite store, reached through the generated DaoMaster and DaoSession, in
 * step with a remote league service, and reads it back for the screens. initializeDBoperation must
 * run first: it stores the context and opens the shared master and session that every static
 * method reads directly. Each get…TableData method reads the table's newest UPDATED_AT and turns
 * it into a filter with getJSONTOSend. It then asks JLeagueScheduleHelper for newer rows and, in
 * the callback, inserts each row or updates it when the insert throws. getEventTableData sets
 * eventId, which getgroupIdsinMatchesTable needs later, and the joined query in getTotalMatcheList
 * only returns matches that already have group and reminder rows.
 */
package com.milalin.jindalleague.Helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.milalin.jindalleague.DaoMaster;
import com.milalin.jindalleague.DaoSession;
import com.milalin.jindalleague.EventTeamParticipant;
import com.milalin.jindalleague.EventTeamParticipantDao;
import com.milalin.jindalleague.Events;
import com.milalin.jindalleague.EventsDao;
import com.milalin.jindalleague.GroupTeamParticipant;
import com.milalin.jindalleague.GroupTeamParticipantDao;
import com.milalin.jindalleague.Groups;
import com.milalin.jindalleague.GroupsDao;
import com.milalin.jindalleague.MatchReminder;
import com.milalin.jindalleague.MatchReminderDao;
import com.milalin.jindalleague.MatchesDao;
import com.milalin.jindalleague.Points;
import com.milalin.jindalleague.PointsDao;
import com.milalin.jindalleague.Request.JLeagueRequest;
import com.milalin.jindalleague.Rounds;
import com.milalin.jindalleague.RoundsDao;
import com.milalin.jindalleague.TeamParticipant;
import com.milalin.jindalleague.TeamParticipantDao;
import com.milalin.jindalleague.Venue;
import com.milalin.jindalleague.VenueDao;
import com.milalin.jindalleague.common.PreferencesManager;
import com.milalin.jindalleague.models.DateCMItem;
import com.milalin.jindalleague.models.EventTeamParticipantModel;
import com.milalin.jindalleague.models.EventsModel;
import com.milalin.jindalleague.models.GroupModel;
import com.milalin.jindalleague.models.GroupTeamParticipantModel;
import com.milalin.jindalleague.models.MatchesUIModel;
import com.milalin.jindalleague.models.PointsModel;
import com.milalin.jindalleague.models.RoundModel;
import com.milalin.jindalleague.models.TeamCMItem;
import com.milalin.jindalleague.models.TeamParticipantModel;
import com.milalin.jindalleague.models.VenueModel;
import com.milalin.jindalleague.utilities.CalendarUtility;
import com.milalin.jindalleague.utilities.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DefaultLocale is suppressed for the toLowerCase call without a locale in getTeamListFromDB,
 * which builds drawable names from country codes.
 */
@SuppressLint("DefaultLocale")
public class DBUtilities {
    private static final String TAG = DBUtilities.class.getSimpleName();
    /**
     * Shared session that nearly every static method reads directly. It stays null until
     * getDaoSession runs, so initializeDBoperation has to be called before any query or sync.
     */
    private static DaoSession daoSession;
    private static DaoMaster daoMaster;
    /**
     * Context kept from initializeDBoperation for the open helper, the preferences, the calendar
     * checks, the resource lookups and the schedule helper.
     */
    private static Context mContext;
    /**
     * Object id of the last event handled in getEventTableData's response loop.
     * getgroupIdsinMatchesTable writes it into the placeholder group row, so events must be synced
     * before that call.
     */
    private static String eventId;
    /**
     * OLD_DB_VERSION and NEW_DB_VERSION are the only version pair passed to the helper's
     * onUpgrade, and only on the first open guarded by the preference below.
     */
    private static final int OLD_DB_VERSION =1;
    private static final int NEW_DB_VERSION =2;

    /**
     * Order matters: the master has to exist before the session, because getDaoSession calls
     * newSession on daoMaster without checking it.
     */
    public static void initializeDBoperation(Context mContext) {
        DBUtilities.mContext = mContext;
        getDaoMaster();
        getDaoSession();
    }

    /**
     * Lazily creates the one shared session from daoMaster. Calling this before getDaoMaster has
     * built the master fails with a NullPointerException.
     */
    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * Builds the master once. It opens the database file at the root of external storage, and runs
     * the upgrade from OLD_DB_VERSION to NEW_DB_VERSION only while the needtodeletetables
     * preference is false. It then sets that preference to true, so later launches go straight to
     * wrapping the writable database.
     */
    public static DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, Environment.getExternalStorageDirectory() + File.separator + "JindalLeague_DB.db", null);
            Log.d(TAG, "DB Version :" + helper.getWritableDatabase().getVersion());
            boolean needToDeleteTables=PreferencesManager.getBooleanFromPref(mContext,"needtodeletetables");
            // The upgrade is called by hand with fixed versions rather than through the helper's
            // own version check, so it is driven only by the preference value, whatever version
            // the file reports in the log line above.
            if(!needToDeleteTables) {
                helper.onUpgrade(helper.getWritableDatabase(), OLD_DB_VERSION, NEW_DB_VERSION);
                PreferencesManager.setBooleanToPref(mContext,"needtodeletetables",true);
            }
            // The writable database is fetched again after any upgrade. The master wraps that
            // handle and is reused for every later session.
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        }
        return daoMaster;
    }

    /**
     * Rewrites the reminder row for one match: any nonzero reminder means set, and a null event id
     * is stored as an empty string. The row is written with update, not insert, so it relies on
     * getMatchReminderTableData having created it. Any exception is logged and reported as false.
     */
    public static boolean updateReminderFlag(int reminder, int actualMatchId, String eventID) {
        try {
            MatchReminderDao matchReminderDao = daoSession.getMatchReminderDao();
            boolean setReminder;
            if (reminder == 0) {
                setReminder = false;
            } else
                setReminder = true;
            if (eventID != null)
                matchReminderDao.update(new MatchReminder(String.valueOf(actualMatchId), setReminder, eventID));
            else
                matchReminderDao.update(new MatchReminder(String.valueOf(actualMatchId), setReminder, ""));
            return true;
        } catch (Exception e) {
            Log.e(TAG, "updateReminderFlag Exception : " + e.toString());
        }
        return false;
    }

    /**
     * Returns the NAME of the first team with the given country code, or an empty string when none
     * matches.
     */
    public static String getCountryName(String Code) {
        String countryName = "";
        // Single quotes are doubled before the code is placed inside the quoted SQL literal, so an
        // input O'X is sent as 'O''X'.
        String matchesQuery = "select NAME from TEAM_PARTICIPANT where COUNTRY_CODE = '" + String.valueOf(Code).replace("'", "''") + "'";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getEventsDao().rawQuery(matchesQuery);

        if (matchesCur != null) {
            // On an empty cursor moveToFirst fails, and the getString below throws. The empty
            // catch swallows that, leaving the empty result.
            matchesCur.moveToFirst();
            try {
                countryName = matchesCur.getString(0);
            } catch (Exception e) {
            }
        }
        return countryName;
    }

    /**
     * Fills a four-slot array in the query's column order: name, city, capacity, country. With no
     * match, the first read throws inside the try and the array keeps four nulls.
     */
    public static String[] getVenueDetails(String cityName) {
        String[] venueDetails = new String[4];
        // City is matched with LIKE and % on both sides, so part of a city name is enough. Double
        // quotes are doubled to stay inside the double-quoted pattern.
        String matchesQuery = "select NAME,city,CAPACITY,COUNTRY from VENUE where city like \"%" + String.valueOf(cityName).replace("\"", "\"\"") + "%\"";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getEventsDao().rawQuery(matchesQuery);

        if (matchesCur != null) {
            try {
                matchesCur.moveToFirst();
                // Each matching row overwrites all four slots, so when several venues match, the
                // values of the last row read are returned.
                do {
                    venueDetails[0] = matchesCur.getString(0);
                    venueDetails[1] = matchesCur.getString(1);
                    venueDetails[2] = matchesCur.getString(2);
                    venueDetails[3] = matchesCur.getString(3);
                } while (matchesCur.moveToNext());
            } catch (Exception e) {
            }
        }
        return venueDetails;
    }

    /**
     * Instance method, unlike the rest: it selects the largest UPDATED_AT of the named table
     * through the matches DAO. tableName is concatenated as is, so it must be one of the schema's
     * table names.
     */
    public Date getMaxUpdatedAt(String tableName) {
        MatchesDao matchesDao = daoSession.getMatchesDao();
        String matchesQuery = "select max(UPDATED_AT) UPDATED_AT from " + tableName;
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = matchesDao.rawQuery(matchesQuery);
        Date updatedAtdate = null;
        if (matchesCur != null) {
            matchesCur.moveToFirst();
            // On an empty table max() yields NULL, which getLong reads as 0. The result is then
            // the Date at epoch 0 rather than null.
            Long updatedAt = matchesCur.getLong(matchesCur.getColumnIndex("UPDATED_AT"));
            updatedAtdate = new Date(updatedAt);
        }
        return updatedAtdate;
    }

    /**
     * Turns the rows of a caller-built query into UI models and drops any match whose CITY equals
     * PUNE, ignoring case. getMatchesforUI does the same without that filter. The query has to
     * select every alias read below, as the one in getTotalMatcheList does. Returns null only when
     * the cursor is null and an empty list when no rows match.
     */
    public static ArrayList<MatchesUIModel> getMatches(String query) {
        DaoSession daoSession = DBUtilities.daoSession;
        MatchesDao matchesDao = daoSession.getMatchesDao();
        Log.d("JLeague", query);
        Cursor cursor = matchesDao.rawQuery(query);
        ArrayList<MatchesUIModel> collection = null;
        if (cursor != null) {
            collection = new ArrayList<>();
            Log.d("JLeague", "Query result Count : " + cursor.getCount());
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    MatchesUIModel matchesUIModel = new MatchesUIModel();
                    matchesUIModel.setActualMatchId(cursor.getInt(cursor.getColumnIndex("ACTUAL_MATCH_ID")));
                    matchesUIModel.setComment(cursor.getString(cursor.getColumnIndex("COMMENTS")));
                    matchesUIModel.setTeam1Point(cursor.getString(cursor.getColumnIndex("TEAM1_POINT")));
                    matchesUIModel.setTeam2Point(cursor.getString(cursor.getColumnIndex("TEAM2_POINT")));
                    matchesUIModel.setTeam1Goals(cursor.getString(cursor.getColumnIndex("TEAM1_GOALS")));
                    matchesUIModel.setTeam2Goals(cursor.getString(cursor.getColumnIndex("TEAM2_GOALS")));
                    String dateTime = cursor.getString(cursor.getColumnIndex("DATE_TIME"));
                    // DATE_TIME is kept as stored and converted by Utility.getConvertedDate for
                    // display. getDateListFromDB uses the same conversion, so the dates shown in
                    // both places agree.
                    matchesUIModel.setDateOfMatch(Utility.getConvertedDate(dateTime));
                    matchesUIModel.setLeftTeamCountryCode(cursor.getString(cursor.getColumnIndex("LEFT_COUNTRY_CODE")));
                    String result = cursor.getString(cursor.getColumnIndex("RESULT"));
                    String leftTeamName = cursor.getString(cursor.getColumnIndex("LEFT_COUNTRY_NAME"));
                    String rightTeamName = cursor.getString(cursor.getColumnIndex("RIGHT_COUNTRY_NAME"));
                    String cityName = cursor.getString(cursor.getColumnIndex("CITY"));

                    // A side counts as home (H) when its team name equals the venue city, ignoring
                    // case, and as away (A) otherwise. For example, LEFT_COUNTRY_NAME X with CITY
                    // x gives team 1 H.
                    if (leftTeamName.equalsIgnoreCase(cityName))
                        matchesUIModel.setTeam1GroundStatus("H");
                    else
                        matchesUIModel.setTeam1GroundStatus("A");
                    if (rightTeamName.equalsIgnoreCase(cityName))
                        matchesUIModel.setTeam2GroundStatus("H");
                    else
                        matchesUIModel.setTeam2GroundStatus("A");

                    // 1 = won, 0 = lost, 2 = draw, 4 = no result yet
                    if (leftTeamName != null && rightTeamName != null && result != null) {
                        // RESULT holds the winner's name and is compared exactly with each team
                        // name. A RESULT equal to LEFT_COUNTRY_NAME gives left 1 and right 0. Any
                        // text other than a team name or DRAW falls to the last branch.
                        if (result.equals(leftTeamName)) {
                            matchesUIModel.setResultStausLeft(1);
                            matchesUIModel.setResultStausRight(0);
                        } else if (result.equals(rightTeamName)) {
                            matchesUIModel.setResultStausRight(1);
                            matchesUIModel.setResultStausLeft(0);
                        } else if (result.equals("DRAW")) {
                            matchesUIModel.setResultStausRight(2);
                            matchesUIModel.setResultStausLeft(2);
                        } else {
                            matchesUIModel.setResultStausRight(4);
                            matchesUIModel.setResultStausLeft(4);
                        }
                    } else {
                        matchesUIModel.setResultStausRight(4);
                        matchesUIModel.setResultStausLeft(4);
                    }

                    matchesUIModel.setRightTeamCountryCode(cursor.getString(cursor.getColumnIndex("RIGHT_COUNTRY_CODE")));
                    matchesUIModel.setRoundName(cursor.getString(cursor.getColumnIndex("ROUND_NAME")));
                    matchesUIModel.setGroupName(cursor.getString(cursor.getColumnIndex("GROUP_NAME")));
                    matchesUIModel.setVenueCity(cursor.getString(cursor.getColumnIndex("CITY")));
                    matchesUIModel.setVenueName(cursor.getString(cursor.getColumnIndex("STADIUM")));

                    matchesUIModel.setLeftTeamName(cursor.getString(cursor.getColumnIndex("LEFT_COUNTRY_NAME")));
                    matchesUIModel.setRightTeamName(cursor.getString(cursor.getColumnIndex("RIGHT_COUNTRY_NAME")));
                    // VALID_TEAM is read as an integer, and only the value 1 counts as true.
                    matchesUIModel.setLeftValid((cursor.getInt(cursor.getColumnIndex("LEFT_VALID")) == 1) ? true : false);
                    matchesUIModel.setRightvalid((cursor.getInt(cursor.getColumnIndex("RIGHT_VALID")) == 1) ? true : false);

                    // The reminder flag is stored on the model twice, as a boolean and as the
                    // status 1 or 0, and both are always set together.
                    if (cursor.getInt(cursor.getColumnIndex("REMINDER_SET")) == 1) {
                        matchesUIModel.setReminderSet(true);
                        matchesUIModel.setReminderStatus(1);
                    } else {
                        matchesUIModel.setReminderSet(false);
                        matchesUIModel.setReminderStatus(0);
                    }
                    // A query that lacks the MATCH_EVENT_ID_CALENDAR column makes the read throw.
                    // The catch keeps the row, only without an event id.
                    try {
                        matchesUIModel.setEventID(cursor.getString(cursor.getColumnIndex("MATCH_EVENT_ID_CALENDAR")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // PUNE rows are still read and built in full and are only left out here, so
                    // the loop walks every row of the cursor.
                    if (!cityName.equalsIgnoreCase("PUNE"))
                        collection.add(matchesUIModel);
                } while (cursor.moveToNext());
            }
            // The cursor is closed only after the whole result has been copied into models, so
            // callers never see the cursor.
            cursor.close();
        }
        return collection;
    }

    /**
     * Same row mapping as getMatches, but every row is returned, PUNE included. The home/away
     * labels are worked out after the names are set; the model fields filled are identical.
     */
    public static ArrayList<MatchesUIModel> getMatchesforUI(String query) {
        DaoSession daoSession = DBUtilities.daoSession;
        MatchesDao matchesDao = daoSession.getMatchesDao();
        Log.d("JLeague", query);
        Cursor cursor = matchesDao.rawQuery(query);
        ArrayList<MatchesUIModel> collection = null;
        // A null cursor gives a null result, while a query with no rows gives an empty list.
        // Callers have to tell those two apart.
        if (cursor != null) {
            collection = new ArrayList<>();
            Log.d("JLeague", "Query result Count : " + cursor.getCount());
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    MatchesUIModel matchesUIModel = new MatchesUIModel();
                    matchesUIModel.setActualMatchId(cursor.getInt(cursor.getColumnIndex("ACTUAL_MATCH_ID")));
                    matchesUIModel.setComment(cursor.getString(cursor.getColumnIndex("COMMENTS")));
                    matchesUIModel.setTeam1Point(cursor.getString(cursor.getColumnIndex("TEAM1_POINT")));
                    matchesUIModel.setTeam2Point(cursor.getString(cursor.getColumnIndex("TEAM2_POINT")));
                    matchesUIModel.setTeam1Goals(cursor.getString(cursor.getColumnIndex("TEAM1_GOALS")));
                    matchesUIModel.setTeam2Goals(cursor.getString(cursor.getColumnIndex("TEAM2_GOALS")));
                    String dateTime = cursor.getString(cursor.getColumnIndex("DATE_TIME"));
                    matchesUIModel.setDateOfMatch(Utility.getConvertedDate(dateTime));
                    matchesUIModel.setLeftTeamCountryCode(cursor.getString(cursor.getColumnIndex("LEFT_COUNTRY_CODE")));
                    String result = cursor.getString(cursor.getColumnIndex("RESULT"));
                    String leftTeamName = cursor.getString(cursor.getColumnIndex("LEFT_COUNTRY_NAME"));
                    String rightTeamName = cursor.getString(cursor.getColumnIndex("RIGHT_COUNTRY_NAME"));

                    // 1 = won, 0 = lost, 2 = draw, 4 = no result yet
                    if (leftTeamName != null && rightTeamName != null && result != null) {
                        if (result.equals(leftTeamName)) {
                            matchesUIModel.setResultStausLeft(1);
                            matchesUIModel.setResultStausRight(0);
                        } else if (result.equals(rightTeamName)) {
                            matchesUIModel.setResultStausRight(1);
                            matchesUIModel.setResultStausLeft(0);
                        } else if (result.equals("DRAW")) {
                            matchesUIModel.setResultStausRight(2);
                            matchesUIModel.setResultStausLeft(2);
                        } else {
                            matchesUIModel.setResultStausRight(4);
                            matchesUIModel.setResultStausLeft(4);
                        }
                    } else {
                        matchesUIModel.setResultStausRight(4);
                        matchesUIModel.setResultStausLeft(4);
                    }

                    matchesUIModel.setRightTeamCountryCode(cursor.getString(cursor.getColumnIndex("RIGHT_COUNTRY_CODE")));
                    matchesUIModel.setRoundName(cursor.getString(cursor.getColumnIndex("ROUND_NAME")));
                    matchesUIModel.setGroupName(cursor.getString(cursor.getColumnIndex("GROUP_NAME")));
                    matchesUIModel.setVenueCity(cursor.getString(cursor.getColumnIndex("CITY")));
                    matchesUIModel.setVenueName(cursor.getString(cursor.getColumnIndex("STADIUM")));

                    matchesUIModel.setLeftTeamName(cursor.getString(cursor.getColumnIndex("LEFT_COUNTRY_NAME")));
                    matchesUIModel.setRightTeamName(cursor.getString(cursor.getColumnIndex("RIGHT_COUNTRY_NAME")));
                    matchesUIModel.setLeftValid((cursor.getInt(cursor.getColumnIndex("LEFT_VALID")) == 1) ? true : false);
                    matchesUIModel.setRightvalid((cursor.getInt(cursor.getColumnIndex("RIGHT_VALID")) == 1) ? true : false);
                    // CITY is read a second time here for the home/away check. The comparison and
                    // the H/A labels match getMatches.
                    String cityName = cursor.getString(cursor.getColumnIndex("CITY"));
                    if (leftTeamName.equalsIgnoreCase(cityName))
                        matchesUIModel.setTeam1GroundStatus("H");
                    else
                        matchesUIModel.setTeam1GroundStatus("A");
                    if (rightTeamName.equalsIgnoreCase(cityName))
                        matchesUIModel.setTeam2GroundStatus("H");
                    else
                        matchesUIModel.setTeam2GroundStatus("A");

                    if (cursor.getInt(cursor.getColumnIndex("REMINDER_SET")) == 1) {
                        matchesUIModel.setReminderSet(true);
                        matchesUIModel.setReminderStatus(1);
                    } else {
                        matchesUIModel.setReminderSet(false);
                        matchesUIModel.setReminderStatus(0);
                    }
                    try {
                        matchesUIModel.setEventID(cursor.getString(cursor.getColumnIndex("MATCH_EVENT_ID_CALENDAR")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // No city filter here, which is the only behavioural difference from
                    // getMatches.
                    collection.add(matchesUIModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return collection;
    }

    public static void getgroupIdsinMatchesTable() {
        // Adds a placeholder group once, then points the matches without a group at it, in the
        // 'Group$' form the joins compare
        Cursor cur = daoSession.getMatchesDao().rawQuery("SELECT GROUPSOBJECT_ID from GROUPS where GROUPSOBJECT_ID like 'abcdefgh'");
        // The LIKE has no wildcards, so it matches that id exactly. The insert happens only when
        // no such row exists, so repeated calls add one row at most. The row's ID 9 and empty
        // group name are fixed, and its EVENT_ID comes from eventId.
        if (cur == null || cur.getCount() == 0) {
            daoSession.getMatchesDao().execSQL("insert into GROUPS (GROUPSOBJECT_ID,ID,EVENT_ID,GROUP_NAME,IS_ACTIVE) VALUES ('abcdefgh',9,'" + String.valueOf(eventId).replace("'", "''") + "','',1)");
        }

        // Only GROUP_ID values that are exactly empty are moved to the placeholder; NULL group ids
        // do not satisfy = ''. Matches moved this way survive the inner join on GROUPS in
        // getTotalMatcheList.
        Cursor cur1 = daoSession.getMatchesDao().rawQuery("update MATCHES set GROUP_ID='Group$abcdefgh' where GROUP_ID = ''");
        if (cur1 != null && cur1.getCount() > 0)
            System.out.println("rows updated");
    }

    /**
     * Builds the full schedule query and maps it with getMatchesforUI. Every join is INNER, so a
     * match is left out when its venue, round, group, either team or its MATCH_REMINDER row is
     * missing. getgroupIdsinMatchesTable and getMatchReminderTableData fill in the group and
     * reminder rows.
     */
    public static void getTotalMatcheList() {
        ArrayList<MatchesUIModel> matchesArrayList = new ArrayList<>();

        // Aliases such as LEFT_COUNTRY_NAME, STADIUM, ROUND_NAME and LEFT_VALID are the column
        // names the mapper reads by name, so renaming one here needs the same change there. Team 1
        // is the left side and team 2 the right, and rows come out in DATE_TIME order.
        String query = " select distinct m.ACTUAL_MATCH_ID, t.country" + "," +
                "t.NAME LEFT_COUNTRY_NAME" + "," +
                "t.country_code LEFT_COUNTRY_CODE" + "," +
                "t1.NAME RIGHT_COUNTRY_NAME" + "," +
                "  t1.country_code RIGHT_COUNTRY_CODE" + "," +
                "M.DATE_TIME, " +
                "M.RESULT, " +
                "v.name STADIUM, " +
                "v.CITY, " +
                "r.name ROUND_NAME, " +
                "g.GROUP_NAME," +
                "M.COMMENTS " + ",mr.REMINDER_SET, mr.MATCH_EVENT_ID_CALENDAR, " +
                "M.TEAM1_POINT, M.TEAM2_POINT, M.TEAM1_GOALS, M.TEAM2_GOALS, " +
                "t.VALID_TEAM LEFT_VALID, " +
                "t1.VALID_TEAM RIGHT_VALID " +
                "from  MATCHES m " +
                " INNER JOIN  VENUE v " +
                " ON v.venueobject_id = m.venue_id " +
                " INNER JOIN ROUNDS r" +
                " ON r.roundsobject_id = m.round_id " +
                " INNER JOIN GROUPS g " +
                " ON g.groupsobject_id = m.group_id " +
                " INNER JOIN  TEAM_PARTICIPANT t " +
                " ON t.teamObject_id = m.team_participant_id1 " +
                " INNER JOIN MATCH_REMINDER mr " +
                " ON mr.ACTUAL_MATCH_ID = m.ACTUAL_MATCH_ID" +
                " INNER JOIN TEAM_PARTICIPANT t1" +
                " ON t1.teamObject_id = m.team_participant_id2 " +
                " ORDER BY m.date_time";

        matchesArrayList = getMatchesforUI(query);
    }

    /**
     * Syncs EVENTS. Like every table sync here, it writes the returned rows asynchronously in the
     * callback, so the method returns before any row is stored. It is the only sync that passes
     * false to getJSONTOSend. Its loop also records eventId and the eventid preference.
     */
    public static void getEventTableData() {
        final JLeagueScheduleHelper helper = JLeagueScheduleHelper.getInstance(mContext);
        String matchesQuery = "select max(UPDATED_AT) UPDATED_AT from EVENTS";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getEventsDao().rawQuery(matchesQuery);
        Long updatedAtdate = null;
        // An aggregate with no GROUP BY always yields exactly one row, so the loop body runs once.
        // On an empty table the NULL maximum reads as 0, which getJSONTOSend turns into a filter
        // with no updatedAt condition.
        matchesCur.moveToFirst();
        do {
            updatedAtdate = matchesCur.getLong(matchesCur.getColumnIndex("UPDATED_AT"));
        } while (matchesCur.moveToNext());
        matchesCur.close();
        JSONObject jsonObjectToSend = getJSONTOSend(updatedAtdate, false);
        Log.d("URL Splash :- ", "Value of event Data " + jsonObjectToSend);
        // The filter is sent as a JSON string, and the listener receives the parsed response as an
        // array of the matching model type.
        helper.getEventTable(new JLeagueRequest.EPLRequestListener() {
            @Override
            public void onRequestComplete(Object responseObj) {
                if (responseObj != null) {
                    EventsDao eventsDao = daoSession.getEventsDao();

                    EventsModel[] listEventModel = (EventsModel[]) responseObj;
                    Log.e(TAG, "EventList size :- " + listEventModel.length);
                    Log.e(TAG, "EventList size :- " + listEventModel.toString());
                    if (listEventModel.length > 0) {
                        for (int i = 0; i < listEventModel.length; i++) {
                            Events eventModel = null;
                            try {

                                // Every event whose name contains JLeague overwrites the eventid
                                // preference, so with several such events the last one in the
                                // array wins.
                                if(listEventModel[i].getName().contains("JLeague")) {
                                    PreferencesManager.setStringToPref(mContext, "eventid", listEventModel[i].get_id());
                                }

                                // The numeric id arrives as a string and is parsed with
                                // Integer.valueOf. The update time comes from the nested get$date
                                // value through Utility.getGMTDateTime.
                                eventModel = new Events(listEventModel[i].get_id(), Integer.valueOf(listEventModel[i].getId()), listEventModel[i].getName(),
                                        listEventModel[i].getYear(), listEventModel[i].getDescription(), listEventModel[i].isIsActive(),
                                        Utility.getGMTDateTime(listEventModel[i].get_updated_at().get$date()));
                                // eventId is set before the insert, so it ends as the object id of
                                // the last event built, whether that insert succeeded or fell back
                                // to update.
                                eventId = eventModel.getObjectId();
                                // The insert is tried first. When it throws, for example on a key
                                // that already exists, the catch updates the row instead, which
                                // gives insert-or-update one row at a time.
                                long result = eventsDao.insert(eventModel);
                                Log.e(TAG, " Events insert result :-" + result);
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    Log.e(TAG, "Value Updated");
                                    eventsDao.update(eventModel);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    }
                }

            }

            // A failed request writes nothing, so the local table keeps the rows it already had,
            // and the next sync asks again from the same stored maximum.
            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }, jsonObjectToSend.toString());
    }


    /**
     * Same sync pattern for TEAM_PARTICIPANT. Two constructor slots get empty strings rather than
     * values from the model, and the active and valid flags are passed on as the model's booleans.
     */
    public static void getTeamParticipantTableData() {
        final JLeagueScheduleHelper helper = JLeagueScheduleHelper.getInstance(mContext);
        String matchesQuery = "select max(UPDATED_AT) UPDATED_AT from TEAM_PARTICIPANT";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getTeamParticipantDao().rawQuery(matchesQuery);
        Long updatedAtdate = null;
        matchesCur.moveToFirst();
        do {
            updatedAtdate = matchesCur.getLong(matchesCur.getColumnIndex("UPDATED_AT"));
        } while (matchesCur.moveToNext());
        matchesCur.close();
        JSONObject jsonObjectToSend = getJSONTOSend(updatedAtdate, true);
        Log.d("URL Splash :- ", "Value of Team Participant Data " + jsonObjectToSend);
        helper.getTeamParticipantTable(new JLeagueRequest.EPLRequestListener() {
            @Override
            public void onRequestComplete(Object responseObj) {
                if (responseObj != null) {
                    TeamParticipantDao teamParticipantDao = daoSession.getTeamParticipantDao();

                    TeamParticipantModel[] listTeamPaticipantModel = (TeamParticipantModel[]) responseObj;
                    Log.e(TAG, "Team Participant size :- " + listTeamPaticipantModel.length);
                    Log.e(TAG, "Team Participant size :- " + listTeamPaticipantModel.toString());

                    if (listTeamPaticipantModel.length > 0) {
                        for (int i = 0; i < listTeamPaticipantModel.length; i++) {
                            TeamParticipant teamPaticipant = null;
                            try {
                                teamPaticipant = new TeamParticipant(listTeamPaticipantModel[i].get_id(), Integer.valueOf(listTeamPaticipantModel[i].getId()),
                                        listTeamPaticipantModel[i].getName(), listTeamPaticipantModel[i].getCountry(), listTeamPaticipantModel[i].getCountryCode(),
                                        "", "", listTeamPaticipantModel[i].isIsActive(), listTeamPaticipantModel[i].isVaildTeam(),
                                        Utility.getGMTDateTime(listTeamPaticipantModel[i].get_updated_at().get$date()));

                                // Each row is inserted on its own, so a failure on one team only
                                // sends that team to the update path and the loop continues.
                                long result = teamParticipantDao.insert(teamPaticipant);
                                Log.e(TAG, "insert result :-" + result);
                            } catch (Exception e) {
                                try {
                                    Log.e(TAG, "Value Updated");
                                    teamParticipantDao.update(teamPaticipant);
                                } catch (Exception exp) {
                                    exp.printStackTrace();
                                }
                            }
                        }
                        // Logs the table's total row count after the batch, not the number of rows
                        // received.
                        Log.e(TAG, "Team Participant size :- " + teamParticipantDao.count());
                    }
                }

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }, jsonObjectToSend.toString());
    }

    /**
     * Same sync pattern for GROUPS. The callback writes through a new session taken from daoMaster
     * rather than the shared daoSession, so it uses a DAO separate from the one the shared session
     * hands out.
     */
    public static void getGroupTableData() {
        final JLeagueScheduleHelper helper = JLeagueScheduleHelper.getInstance(mContext);
        String matchesQuery = "select max(UPDATED_AT) UPDATED_AT from GROUPS";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getGroupsDao().rawQuery(matchesQuery);
        Long updatedAtdate = null;
        matchesCur.moveToFirst();
        do {
            updatedAtdate = matchesCur.getLong(matchesCur.getColumnIndex("UPDATED_AT"));
        } while (matchesCur.moveToNext());
        matchesCur.close();
        JSONObject jsonObjectToSend = getJSONTOSend(updatedAtdate,true);
        Log.d("URL Splash :- ", "Value of Group Data " + jsonObjectToSend);
        helper.getGroupTable(new JLeagueRequest.EPLRequestListener() {
            String eventId = null;

            @Override
            public void onRequestComplete(Object responseObj) {
                if (responseObj != null) {
                    GroupModel[] listGroupModel = (GroupModel[]) responseObj;
                    Log.e(TAG, "GroupModels List size :- " + listGroupModel.length);
                    Log.e(TAG, "GroupModels List size :- " + listGroupModel.toString());

                    GroupsDao groupsDao = daoMaster.newSession().getGroupsDao();
                    if (listGroupModel.length > 0) {
                        Log.e(TAG, "GroupModels List  :- " + listGroupModel.toString());
                        for (int i = 0; i < listGroupModel.length; i++) {
                            Groups groups = null;
                            try {
                                // Groups take their key from getObjectId rather than get_id, and
                                // their owning event from get_p_EventId.
                                groups = new Groups(listGroupModel[i].getObjectId(), Integer.valueOf(listGroupModel[i].getId()), listGroupModel[i].get_p_EventId(),
                                        listGroupModel[i].getGroupName(), listGroupModel[i].isIsActive(),
                                        Utility.getGMTDateTime(listGroupModel[i].get_updated_at().get$date()));

                                long result = groupsDao.insert(groups);
                                Log.e(TAG, "insert result :-" + result);
                            } catch (Exception e) {
                                try {
                                    Log.e(TAG, "Value Updated");
                                    groupsDao.update(groups);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }, jsonObjectToSend.toString());
    }

    /**
     * Same sync pattern for EVENT_TEAM_PARTICIPANT. Each row links an event id to a team
     * participant id, together with an active flag and its update time.
     */
    public static void getEventTeamParticipantTableData() {
        final JLeagueScheduleHelper helper = JLeagueScheduleHelper.getInstance(mContext);
        String matchesQuery = "select max(UPDATED_AT) UPDATED_AT from EVENT_TEAM_PARTICIPANT";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getEventTeamParticipantDao().rawQuery(matchesQuery);
        Long updatedAtdate = null;
        matchesCur.moveToFirst();
        do {
            updatedAtdate = matchesCur.getLong(matchesCur.getColumnIndex("UPDATED_AT"));
        } while (matchesCur.moveToNext());
        matchesCur.close();
        JSONObject jsonObjectToSend = getJSONTOSend(updatedAtdate, true);
        Log.d("URL Splash :- ", "Value of EventTeamParticipantTable Data " + jsonObjectToSend);
        helper.getEventTeamParticipantTable(new JLeagueRequest.EPLRequestListener() {
            @Override
            public void onRequestComplete(Object responseObj) {
                if (responseObj != null) {
                    EventTeamParticipantModel[] listEventTeamParticipantModel = (EventTeamParticipantModel[]) responseObj;
                    Log.e(TAG, "EventTeamParticipantModelList List size :- " + listEventTeamParticipantModel.toString());
                    EventTeamParticipantDao eventTeamParticipantDao = daoSession.getEventTeamParticipantDao();
                    if (listEventTeamParticipantModel.length > 0) {
                        Log.e(TAG, "EventTeamParticipantModelList List size :- " + listEventTeamParticipantModel.toString());
                        for (int i = 0; i < listEventTeamParticipantModel.length; i++) {
                            EventTeamParticipant eventTeamParticipant = null;
                            try {
                                eventTeamParticipant = new EventTeamParticipant(listEventTeamParticipantModel[i].get_id(), Integer.valueOf(listEventTeamParticipantModel[i].getId()),
                                        listEventTeamParticipantModel[i].get_p_EventId(), listEventTeamParticipantModel[i].get_p_TeamParticipantId(), listEventTeamParticipantModel[i].isIsActive(),
                                        Utility.getGMTDateTime(listEventTeamParticipantModel[i].get_updated_at().get$date()));

                                // Insert first, then update in the catch, as in the other syncs.
                                // Rows already stored locally are overwritten with the server's
                                // values.
                                long result = eventTeamParticipantDao.insert(eventTeamParticipant);
                                Log.e(TAG, "insert result :-" + result);
                            } catch (Exception e) {
                                try {
                                    Log.e(TAG, "Value Updated");
                                    eventTeamParticipantDao.update(eventTeamParticipant);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }, jsonObjectToSend.toString());
    }

    /**
     * Same sync pattern for GROUP_TEAM_PARTICIPANT, where each row links an event, a team and a
     * group. Its timestamp is read with getUpdatedAt directly rather than through
     * get_updated_at().get$date().
     */
    public static void getGroupTeamParticipantTableData() {
        final JLeagueScheduleHelper helper = JLeagueScheduleHelper.getInstance(mContext);
        String matchesQuery = "select max(UPDATED_AT) UPDATED_AT from GROUP_TEAM_PARTICIPANT";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getGroupTeamParticipantDao().rawQuery(matchesQuery);
        Long updatedAtdate = null;
        matchesCur.moveToFirst();
        do {
            updatedAtdate = matchesCur.getLong(matchesCur.getColumnIndex("UPDATED_AT"));
        } while (matchesCur.moveToNext());
        matchesCur.close();
        JSONObject jsonObjectToSend = getJSONTOSend(updatedAtdate, true);
        Log.d("URL Splash :- ", "Value of GroupTeamParticipantTable Data " + jsonObjectToSend);
        helper.getGroupTeamParticipantTable(new JLeagueRequest.EPLRequestListener() {
            @Override
            public void onRequestComplete(Object responseObj) {
                if (responseObj != null) {
                    GroupTeamParticipantDao groupTeamParticipantDao = daoSession.getGroupTeamParticipantDao();

                    GroupTeamParticipantModel[] listGroupTeamParticipantModel = (GroupTeamParticipantModel[]) responseObj;
                    Log.e(TAG, "GroupTeamParticipantModelList List size :- " + listGroupTeamParticipantModel.length);
                    if (listGroupTeamParticipantModel.length != 0) {
                        for (int i = 0; i < listGroupTeamParticipantModel.length; i++) {
                            GroupTeamParticipant groupTeamParticipant = null;
                            try {
                                groupTeamParticipant = new GroupTeamParticipant(listGroupTeamParticipantModel[i].get_id(), Integer.valueOf(listGroupTeamParticipantModel[i].getId()),
                                        listGroupTeamParticipantModel[i].get_p_EventId(), listGroupTeamParticipantModel[i].get_p_TeamParticipantId(), listGroupTeamParticipantModel[i].get_p_GroupId(),
                                        listGroupTeamParticipantModel[i].isIsActive(), Utility.getGMTDateTime(listGroupTeamParticipantModel[i].getUpdatedAt()));

                                long result = groupTeamParticipantDao.insert(groupTeamParticipant);
                                Log.e(TAG, "insert result :-" + result);
                            } catch (Exception e) {
                                try {
                                    Log.e(TAG, "Value Updated");
                                    groupTeamParticipantDao.update(groupTeamParticipant);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }, jsonObjectToSend.toString());
    }

    /**
     * Only builds the MATCHES filter and passes it on. Storing the returned rows is left to the
     * listener the caller supplies, which decides what happens on success and on error.
     */
    public static void getMatchesTableData(JLeagueRequest.EPLRequestListener fifaScheduleRequestListener) {
        final JLeagueScheduleHelper helper = JLeagueScheduleHelper.getInstance(mContext);
        String matchesQuery = "select max(UPDATED_AT) UPDATED_AT from MATCHES";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getMatchesDao().rawQuery(matchesQuery);
        Long updatedAtdate = null;
        matchesCur.moveToFirst();
        do {
            updatedAtdate = matchesCur.getLong(matchesCur.getColumnIndex("UPDATED_AT"));
        } while (matchesCur.moveToNext());
        matchesCur.close();
        JSONObject jsonObjectToSend = getJSONTOSend(updatedAtdate, true);
        Log.d("URL Splash :- ", "Value of GroupTeamParticipantTable Data " + jsonObjectToSend);
        helper.getMatchesTable(fifaScheduleRequestListener, jsonObjectToSend.toString());
    }

    /**
     * Makes sure MATCH_REMINDER has a row for every match. It first collects the matches whose
     * stored calendar event still exists on the device; those rows are never rewritten here. Then,
     * only while the reminder table has fewer rows than the join with MATCHES, every other match
     * is written with insertOrReplace.
     */
    public static void getMatchReminderTableData() {
        ArrayList<String> matchRemIDs = new ArrayList<>();
        Cursor checkCur = daoSession.getMatchesDao().rawQuery("Select ACTUAL_MATCH_ID, MATCH_EVENT_ID_CALENDAR from MATCH_REMINDER");
        if (checkCur != null && checkCur.getCount() > 0) {
            checkCur.moveToFirst();
            do {
                String eventID = checkCur.getString(checkCur.getColumnIndex("MATCH_EVENT_ID_CALENDAR"));
                // A match whose calendar event is gone is not added to the list, so its reminder
                // row stays open to being rewritten below.
                if (CalendarUtility.isEventExistInCalendar(mContext, eventID))
                    matchRemIDs.add(checkCur.getString(checkCur.getColumnIndex("ACTUAL_MATCH_ID")));
                else
                    continue;
            } while (checkCur.moveToNext());
        }
        Cursor matchCur = daoSession.getMatchesDao().rawQuery("select m.ACTUAL_MATCH_ID, mr.REMINDER_SET, mr.MATCH_EVENT_ID_CALENDAR from MATCHES m left join MATCH_REMINDER mr on mr.ACTUAL_MATCH_ID = m.ACTUAL_MATCH_ID");
        if (matchCur != null && matchCur.getCount() > 0) {
            Cursor matchRemCur = daoSession.getMatchesDao().rawQuery("Select * from MATCH_REMINDER");
            // Example: with 10 matches and 8 reminder rows, 3 of which still have calendar events,
            // 8 < 10, so the 7 other matches are written, 2 of them as new rows. Once all 10 rows
            // exist the counts are equal and nothing is written.
            MatchReminderDao matchReminderDao = daoSession.getMatchReminderDao();
            // While some match has no reminder row (the first sync, or matches a later sync
            // added), each match gets one, keeping the flag and event id of a row it has
            if (matchRemCur != null && matchRemCur.getCount() < matchCur.getCount()) {
                matchCur.moveToFirst();
                do {
                    String ActualMatchID = matchCur.getString(matchCur.getColumnIndex("ACTUAL_MATCH_ID"));
                    boolean reminderSet = false;
                    String eventID = null;
                    try {
                        // For a match without a reminder row the left join yields NULLs, which
                        // read as 0 and null, so the new row starts unset with no event id.
                        int reminder = matchCur.getInt(matchCur.getColumnIndex("REMINDER_SET"));
                        if (reminder == 1)
                            reminderSet = true;
                        else
                            reminderSet = false;
                        eventID = matchCur.getString(matchCur.getColumnIndex("MATCH_EVENT_ID_CALENDAR"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!matchRemIDs.contains(ActualMatchID)) {

                        MatchReminder matchReminder = new MatchReminder(ActualMatchID, reminderSet, eventID);
                        // insertOrReplace lets one pass both create missing rows and rewrite
                        // existing ones, without the insert-then-update fallback the syncs use.
                        matchReminderDao.insertOrReplace(matchReminder);
                    }
                } while (matchCur.moveToNext());
            }
            matchRemCur.close();
        }
        checkCur.close();
        matchCur.close();
    }

    /**
     * Same sync pattern for VENUE. There is no length check, but an empty array just skips the
     * loop. Latitude and longitude are passed through as the model gives them, and capacity is the
     * last constructor argument, after the timestamp.
     */
    public static void getVenueTableData() {
        final JLeagueScheduleHelper helper = JLeagueScheduleHelper.getInstance(mContext);
        String matchesQuery = "select max(UPDATED_AT) UPDATED_AT from VENUE";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getVenueDao().rawQuery(matchesQuery);
        Long updatedAtdate = null;
        matchesCur.moveToFirst();
        do {
            updatedAtdate = matchesCur.getLong(matchesCur.getColumnIndex("UPDATED_AT"));
        } while (matchesCur.moveToNext());
        matchesCur.close();
        JSONObject jsonObjectToSend = getJSONTOSend(updatedAtdate, true);
        Log.d("URL Splash :- ", "Value of Venue Data " + jsonObjectToSend);
        helper.getVenueTable(new JLeagueRequest.EPLRequestListener() {
            @Override
            public void onRequestComplete(Object responseObj) {
                if (responseObj != null) {
                    VenueModel[] listVenueModel = (VenueModel[]) responseObj;
                    Log.e(TAG, "Venue size :- " + listVenueModel.length);
                    Log.e(TAG, "Venue size :- " + listVenueModel.toString());
                    VenueDao venueDao = daoSession.getVenueDao();
                    for (int i = 0; i < listVenueModel.length; i++) {
                        Venue venue = null;
                        try {
                            venue = new Venue(listVenueModel[i].get_id(), Integer.valueOf(listVenueModel[i].getId()),
                                    listVenueModel[i].getName(), listVenueModel[i].getCity(), listVenueModel[i].getCountry(),
                                    listVenueModel[i].getLatitude(), listVenueModel[i].getLongitude(), listVenueModel[i].isIsActive(),
                                    Utility.getGMTDateTime(listVenueModel[i].get_updated_at().get$date()), listVenueModel[i].getCapacity());

                            long result = venueDao.insert(venue);
                            Log.e(TAG, "insert result :-" + result);
                        } catch (Exception e) {
                            try {
                                Log.e(TAG, "Value Updated");
                                venueDao.update(venue);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }, jsonObjectToSend.toString());
    }

    /**
     * Same sync pattern for POINTS, where each row ties an event and a team participant to their
     * standing figures and rank.
     */
    public static void getPointsTableData() {
        final JLeagueScheduleHelper helper = JLeagueScheduleHelper.getInstance(mContext);
        String matchesQuery = "select max(UPDATED_AT) UPDATED_AT from POINTS";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getPointsDao().rawQuery(matchesQuery);
        Long updatedAtdate = null;
        matchesCur.moveToFirst();
        do {
            updatedAtdate = matchesCur.getLong(matchesCur.getColumnIndex("UPDATED_AT"));
        } while (matchesCur.moveToNext());
        matchesCur.close();
        JSONObject jsonObjectToSend = getJSONTOSend(updatedAtdate, true);
        Log.d("URL Splash :- ", "Value of Point Table Data " + jsonObjectToSend);
        helper.getPointsTable(new JLeagueRequest.EPLRequestListener() {
            @Override
            public void onRequestComplete(Object responseObj) {
                if (responseObj != null) {
                    PointsModel[] listPointModel = (PointsModel[]) responseObj;
                    Log.e(TAG, "Points size :- " + listPointModel.length);
                    Log.e(TAG, "Points size :- " + listPointModel.toString());
                    PointsDao pointsDao = daoSession.getPointsDao();
                    if (listPointModel.length > 0) {
                        for (int i = 0; i < listPointModel.length; i++) {
                            Points points = null;
                            try {
                                // Played, won, lost and draw are stored as strings by
                                // concatenating them with "". Goals against, goals for, points and
                                // rank must be numeric strings for Integer.parseInt, and a value
                                // that does not parse throws before the insert is reached.
                                points = new Points(listPointModel[i].get_id(), Integer.valueOf(listPointModel[i].getId()),
                                        listPointModel[i].get_p_EventId(), listPointModel[i].get_p_TeamParticipantId(),
                                        "" + listPointModel[i].getPlayed(), "" + listPointModel[i].getWon(), "" + listPointModel[i].getLost(), "" + listPointModel[i].getDraw(),
                                        Integer.parseInt(listPointModel[i].getGoalsAgainst()), Integer.parseInt(listPointModel[i].getGoalsFor()), Integer.parseInt(listPointModel[i].getPoints()),
                                        listPointModel[i].isIsActive(), Utility.getGMTDateTime(listPointModel[i].get_updated_at().get$date()), Integer.parseInt(listPointModel[i].getRank()));

                                long result = pointsDao.insert(points);
                                Log.e(TAG, "insert result :-" + result);
                            } catch (Exception e) {
                                try {
                                    Log.e(TAG, "Value Updated");
                                    pointsDao.update(points);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }, jsonObjectToSend.toString());
    }

    /**
     * Same sync pattern for ROUNDS. Besides the update time, each round's start date is also
     * converted with Utility.getGMTDateTime from its nested get$date value.
     */
    public static void getRoundTableData() {
        final JLeagueScheduleHelper helper = JLeagueScheduleHelper.getInstance(mContext);
        String matchesQuery = "select max(UPDATED_AT) UPDATED_AT from ROUNDS";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getRoundsDao().rawQuery(matchesQuery);
        Long updatedAtdate = null;
        matchesCur.moveToFirst();
        do {
            updatedAtdate = matchesCur.getLong(matchesCur.getColumnIndex("UPDATED_AT"));
        } while (matchesCur.moveToNext());
        matchesCur.close();
        JSONObject jsonObjectToSend = getJSONTOSend(updatedAtdate, true);
        Log.d("URL Splash :- ", "Value of Round Table Data " + jsonObjectToSend);
        helper.getRoundTable(new JLeagueRequest.EPLRequestListener() {
            @Override
            public void onRequestComplete(Object responseObj) {
                if (responseObj != null) {
                    RoundModel[] listRoundModel = (RoundModel[]) responseObj;
                    Log.e(TAG, "Round size :- " + listRoundModel.length);
                    Log.e(TAG, "Round size :- " + listRoundModel.toString());
                    RoundsDao roundsDao = daoSession.getRoundsDao();
                    for (int i = 0; i < listRoundModel.length; i++) {
                        Rounds rounds = null;
                        try {
                            rounds = new Rounds(listRoundModel[i].get_id(), Integer.valueOf(listRoundModel[i].getId()),
                                    listRoundModel[i].get_p_EventId(), listRoundModel[i].getName(), Utility.getGMTDateTime(listRoundModel[i].getStartDate().get$date()),
                                    listRoundModel[i].isIsActive(), Utility.getGMTDateTime(listRoundModel[i].get_updated_at().get$date()));
                            long result = roundsDao.insert(rounds);
                            Log.e(TAG, "insert result :-" + result);
                        } catch (Exception e) {
                            try {
                                Log.e(TAG, "Value Updated");
                                roundsDao.update(rounds);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }, jsonObjectToSend.toString());
    }

    /**
     * Lists the teams whose VALID_TEAM is above 0 as TeamCMItem, each with a flag drawable looked
     * up by name, sorted by country code. Returns null only for a null cursor and an empty list
     * for an empty table.
     */
    public static ArrayList<TeamCMItem> getTeamListFromDB() {
        ArrayList<TeamCMItem> teams = null;
        boolean isValid;
        String matchesQuery = "select COUNTRY_CODE, VALID_TEAM, COUNTRY from TEAM_PARTICIPANT";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getTeamParticipantDao().rawQuery(matchesQuery);
        if (matchesCur != null) {
            teams = new ArrayList<>();
            if (matchesCur.moveToFirst()) do {
                isValid = false;
                if (matchesCur != null) {
                    isValid = (matchesCur.getInt(1) > 0) ? true : false;
                }
                if (isValid && matchesCur != null) {
                    String teamCode = matchesCur.getString(0);
                    // The drawable name is the lowercased country code plus _s, so the code ABC
                    // looks up abc_s among this package's drawables.
                    TeamCMItem teamItem = new TeamCMItem(teamCode, Utility.getResourceId(mContext, teamCode.toLowerCase() + "_s", "drawable", mContext.getPackageName()));
                    teamItem.setTeamName(matchesCur.getString(2));
                    teams.add(teamItem);
                }
            } while (matchesCur.moveToNext());
            if (teams != null && !teams.isEmpty()) {
                // String compareTo orders the codes by character value, so uppercase codes sort
                // before lowercase ones and the order is case-sensitive.
                Collections.sort(teams, new Comparator<TeamCMItem>() {
                    @Override
                    public int compare(TeamCMItem result1, TeamCMItem result2) {
                        return result1.getTeamCode().compareTo(result2.getTeamCode());
                    }
                });
            }
        }
        return teams;
    }


    /**
     * Builds the list of distinct match days, in stored DATE_TIME order. Returns null only when
     * the cursor is null, and an empty list when there are no matches.
     */
    public static List<DateCMItem> getDateListFromDB(Context mContext) {
        final List<DateCMItem> dates = new ArrayList<>();
        ArrayList<String> dupdates = new ArrayList<>();
        String matchesQuery = "select DATE_TIME from MATCHES ORDER BY DATE_TIME";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getEventsDao().rawQuery(matchesQuery);
        if (matchesCur != null) {
            if (matchesCur.moveToFirst()) do {
                String dateMatch = matchesCur.getString(0);
                Log.d(TAG, " date match " + dateMatch);
                dateMatch = Utility.getConvertedDate(dateMatch);
                Log.d(TAG, " local date match " + dateMatch);
                String formattedDate = Utility.getFormattedDate(dateMatch);
                // formattedDate must have three dash-separated parts: part 2 becomes the int first
                // argument, part 1 is parsed and passed to Utility.getMonth, and part 0 is kept as
                // the string third argument. A value with fewer parts throws here.
                DateCMItem date = new DateCMItem(Integer.parseInt(formattedDate.split("-")[2]), Utility.getMonth(Integer.parseInt(formattedDate.split("-")[1])), formattedDate.split("-")[0]);
                // dupdates records every formatted day seen, so of several matches on one day only
                // the first makes an item. Because the rows are ordered by stored DATE_TIME, the
                // items follow that order after conversion to local time.
                if (!dupdates.contains(formattedDate)) {
                    dates.add(date);
                }
                dupdates.add(formattedDate);
            } while (matchesCur.moveToNext());
        } else {
            return null;
        }

        return dates;
    }

    /**
     * Collects venue cities for a filter list, sorted in natural String order, with Pune left out
     * ignoring case. Duplicates are kept when two venues share a city.
     */
    public static ArrayList<String> getVenueListFromDB() {
        ArrayList<String> venues = new ArrayList<>();
        String matchesQuery = "select CITY from VENUE";
        Log.d("JLeague", matchesQuery);
        Cursor matchesCur = daoSession.getEventsDao().rawQuery(matchesQuery);

        if (matchesCur != null) {
            try {
                // On an empty VENUE table the first getString throws and is caught, so an empty
                // list is returned. null is returned only for a null cursor.
                matchesCur.moveToFirst();
                do {
                    if (!matchesCur.getString(0).equalsIgnoreCase("Pune"))
                        venues.add(matchesCur.getString(0));
                } while (matchesCur.moveToNext());
                if (venues != null && !venues.isEmpty()) {
                    Collections.sort(venues);
                }
            } catch (Exception e) {
            }
        } else {
            return null;
        }
        return venues;
    }

    /**
     * Returns the name of a venue whose COUNTRY equals the given name exactly, after single quotes
     * are doubled for the SQL literal.
     */
    public static String getStadiumForCountry(String teamName) {
        String matchesQuery = " select NAME from VENUE where COUNTRY = '" + String.valueOf(teamName).replace("'", "''") + "'";

        Log.d("JLeague", matchesQuery);
        String name = null;
        Cursor matchesCur = daoSession.getEventsDao().rawQuery(matchesQuery);
        if (matchesCur != null) {
            try {
                // With several matching venues the last row read wins. With none, the first read
                // throws inside the try and the initial null is returned.
                matchesCur.moveToFirst();
                do {
                    name = matchesCur.getString(0);
                    Log.d("JLeague", "Stadium Name for FAVORITE_TEAM " + matchesCur.getString(0));
                } while (matchesCur.moveToNext());
            } catch (Exception e) {
            }

        } else {
            return null;
        }
        return name;
    }

    /**
     * Builds the incremental-fetch filter. A null or zero timestamp, which is what an empty table
     * gives, returns {} with no condition. Otherwise the result is
     * {"updatedAt":{"$gt":{"__type":"Date","iso":…}}}, with the time formatted by
     * Utility.getDateTimeForQuery. $gt is strict, so rows stamped exactly at the stored maximum
     * are not requested again.
     */
    public static JSONObject getJSONTOSend(Long updatedAtdate, boolean isNeedToAddEventInfo) {
        JSONObject json = new JSONObject();
        JSONObject jsonWhereObjectWithIn = new JSONObject();
        JSONObject jsonDateObject = new JSONObject();

        // The != 0 comparison unboxes the Long, which is why null has to be tested first in the
        // same condition.
        if (updatedAtdate != null && updatedAtdate != 0) {
            try {
                jsonDateObject.put("__type", "Date");
                jsonDateObject.put("iso", Utility.getDateTimeForQuery(updatedAtdate));

                jsonWhereObjectWithIn.put("$gt", jsonDateObject);
                // updatedAt is put on the outer object last, so if building the nested objects
                // throws, the returned object stays {} and acts like a full fetch.
                json.put("updatedAt", jsonWhereObjectWithIn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("json", "Value of EventTeamParticipantTable Data " + json.toString());
        return json;
    }

}
