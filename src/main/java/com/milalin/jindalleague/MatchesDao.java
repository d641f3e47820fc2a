/*
 * Maps Matches objects to rows of the MATCHES SQLite table and back. Properties fixes each field's
 * ordinal and column name. createTable lays the columns out in that order, bindValues writes each
 * field to statement slot ordinal + 1, and both readEntity methods read cursor column offset +
 * ordinal, so all four must change together. Rows are keyed by the objectId string, which SQLite
 * never generates, so the caller must set it before insert. Most columns are text; Id is an
 * integer, IsActive is stored as 1 or 0, and UpdatedAt as epoch milliseconds.
 */
package com.milalin.jindalleague;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MATCHES".
*/
public class MatchesDao extends BaseDao<Matches, String> {

    /**
     * The table name lives in this constant, but createTable and dropTable also spell 'MATCHES'
     * out in their SQL, so a rename must change all three places.
     */
    public static final String TABLENAME = "MATCHES";

    /**
     * Properties of entity Matches.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 17 are column positions: bindValues binds ordinal + 1 and readEntity reads
         * offset + ordinal. DATE_TIME is TEXT, not epoch milliseconds; only UpdatedAt is a Date.
         */
        public final static Property ObjectId = new Property(0, String.class, "matchesobjectId", true, "MATCHESOBJECT_ID");
        /**
         * Id is an ordinary INTEGER column, not the key. The key is ObjectId at ordinal 0, and
         * nothing in createTable makes Id unique, so several rows may share one Id.
         */
        public final static Property Id = new Property(1, Integer.class, "Id", false, "ID");
        public final static Property ActualMatchId = new Property(2, String.class, "ActualMatchId", false, "ACTUAL_MATCH_ID");
        public final static Property EventId = new Property(3, String.class, "EventId", false, "EVENT_ID");
        public final static Property DateTime = new Property(4, String.class, "DateTime", false, "DATE_TIME");
        public final static Property Result = new Property(5, String.class, "Result", false, "RESULT");
        public final static Property Comments = new Property(6, String.class, "Comments", false, "COMMENTS");
        /**
         * Points and goals are TEXT columns, so SQL comparison and ordering on them go by
         * characters, not numbers: '10' sorts before '9'. Numeric use needs a cast in the query or
         * parsing in Java.
         */
        public final static Property Team1Point = new Property(7, String.class, "Team1Point", false, "TEAM1_POINT");
        public final static Property Team2Point = new Property(8, String.class, "Team2Point", false, "TEAM2_POINT");
        public final static Property Team1Goals = new Property(9, String.class, "Team1Goals", false, "TEAM1_GOALS");
        public final static Property Team2Goals = new Property(10, String.class, "Team2Goals", false, "TEAM2_GOALS");
        public final static Property VenueId = new Property(11, String.class, "VenueId", false, "VENUE_ID");
        public final static Property RoundId = new Property(12, String.class, "RoundId", false, "ROUND_ID");
        public final static Property GroupId = new Property(13, String.class, "GroupId", false, "GROUP_ID");
        public final static Property TeamParticipantId1 = new Property(14, String.class, "TeamParticipantId1", false, "TEAM_PARTICIPANT_ID1");
        public final static Property TeamParticipantId2 = new Property(15, String.class, "TeamParticipantId2", false, "TEAM_PARTICIPANT_ID2");
        public final static Property IsActive = new Property(16, Boolean.class, "IsActive", false, "IS_ACTIVE");
        public final static Property UpdatedAt = new Property(17, java.util.Date.class, "UpdatedAt", false, "UPDATED_AT");
    };


    /**
     * Both constructors pass their arguments straight to BaseDao; the second also passes a
     * DaoSession.
     */
    public MatchesDao(DaoConfig config) {
        super(config);
    }
    
    public MatchesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the call does nothing if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. The key column is NOT NULL, so a row
        // with a null objectId cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "'MATCHES' (" + //
                "'MATCHESOBJECT_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "'ID' INTEGER," + // 1: Id
                "'ACTUAL_MATCH_ID' TEXT," + // 2: ActualMatchId
                "'EVENT_ID' TEXT," + // 3: EventId
                "'DATE_TIME' TEXT," + // 4: DateTime
                "'RESULT' TEXT," + // 5: Result
                "'COMMENTS' TEXT," + // 6: Comments
                "'TEAM1_POINT' TEXT," + // 7: Team1Point
                "'TEAM2_POINT' TEXT," + // 8: Team2Point
                "'TEAM1_GOALS' TEXT," + // 9: Team1Goals
                "'TEAM2_GOALS' TEXT," + // 10: Team2Goals
                "'VENUE_ID' TEXT," + // 11: VenueId
                "'ROUND_ID' TEXT," + // 12: RoundId
                "'GROUP_ID' TEXT," + // 13: GroupId
                "'TEAM_PARTICIPANT_ID1' TEXT," + // 14: TeamParticipantId1
                "'TEAM_PARTICIPANT_ID2' TEXT," + // 15: TeamParticipantId2
                "'IS_ACTIVE' INTEGER," + // 16: IsActive
                "'UPDATED_AT' INTEGER);"); // 17: UpdatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL throw. Dropping
        // discards every stored match, and a later createTable starts from an empty table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MATCHES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Matches entity) {
        // Null fields are skipped below. Clearing first makes them bind as NULL instead of keeping
        // values from the previous use of the statement.
        stmt.clearBindings();
 
        // Slot 1 holds the key. A null objectId leaves that slot unbound after clearBindings, so
        // the insert writes NULL into the key column and the NOT NULL constraint rejects the row.
        String matchesobjectId = entity.getObjectId();
        if (matchesobjectId != null) {
            // SQLite bind indexes start at 1, so column 0 binds to index 1.
            stmt.bindString(1, matchesobjectId);
        }
 
        Integer Id = entity.getId();
        if (Id != null) {
            // The Integer is widened to long for binding, and readEntity narrows it back with
            // getInt, so a value such as 42 round-trips unchanged.
            stmt.bindLong(2, Id);
        }
 
        String ActualMatchId = entity.getActualMatchId();
        if (ActualMatchId != null) {
            stmt.bindString(3, ActualMatchId);
        }
 
        String EventId = entity.getEventId();
        if (EventId != null) {
            stmt.bindString(4, EventId);
        }
 
        String DateTime = entity.getDateTime();
        if (DateTime != null) {
            // DateTime is bound exactly as given, with no parsing or format check, so whatever
            // text the caller supplies is stored and read back verbatim.
            stmt.bindString(5, DateTime);
        }
 
        // Result and Comments are free text; no length or format rule is applied before binding.
        String Result = entity.getResult();
        if (Result != null) {
            stmt.bindString(6, Result);
        }
 
        String Comments = entity.getComments();
        if (Comments != null) {
            stmt.bindString(7, Comments);
        }
 
        String Team1Point = entity.getTeam1Point();
        if (Team1Point != null) {
            stmt.bindString(8, Team1Point);
        }
 
        String Team2Point = entity.getTeam2Point();
        if (Team2Point != null) {
            stmt.bindString(9, Team2Point);
        }
 
        String Team1Goals = entity.getTeam1Goals();
        if (Team1Goals != null) {
            stmt.bindString(10, Team1Goals);
        }
 
        String Team2Goals = entity.getTeam2Goals();
        if (Team2Goals != null) {
            stmt.bindString(11, Team2Goals);
        }
 
        String VenueId = entity.getVenueId();
        if (VenueId != null) {
            stmt.bindString(12, VenueId);
        }
 
        String RoundId = entity.getRoundId();
        if (RoundId != null) {
            stmt.bindString(13, RoundId);
        }
 
        String GroupId = entity.getGroupId();
        if (GroupId != null) {
            stmt.bindString(14, GroupId);
        }
 
        String TeamParticipantId1 = entity.getTeamParticipantId1();
        if (TeamParticipantId1 != null) {
            // Each slot follows the ordinal + 1 rule: TeamParticipantId1 is ordinal 14, so it
            // binds at 15, and TeamParticipantId2 at 16.
            stmt.bindString(15, TeamParticipantId1);
        }
 
        String TeamParticipantId2 = entity.getTeamParticipantId2();
        if (TeamParticipantId2 != null) {
            stmt.bindString(16, TeamParticipantId2);
        }
 
        Boolean IsActive = entity.getIsActive();
        if (IsActive != null) {
            // Booleans are stored as INTEGER 1 or 0.
            stmt.bindLong(17, IsActive ? 1l: 0l);
        }
 
        java.util.Date UpdatedAt = entity.getUpdatedAt();
        if (UpdatedAt != null) {
            // Stored as epoch milliseconds and read back with new java.util.Date(long).
            stmt.bindLong(18, UpdatedAt.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in column offset + 0, not the SQLite rowid.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Matches readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i; NULL columns become null fields, and any nonzero flag
        // reads as true.
        Matches entity = new Matches( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ActualMatchId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EventId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DateTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Result
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Comments
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Team1Point
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Team2Point
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Team1Goals
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Team2Goals
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // VenueId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // RoundId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // GroupId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // TeamParticipantId1
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TeamParticipantId2
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // IsActive
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)) // UpdatedAt
        );
        // Each call builds a new Matches; the overload below fills an existing instance instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Matches entity, int offset) {
        // Overwrites every field of an existing instance in place, including its key.
        entity.setObjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Uses the same column-to-field mapping as the constructor call above, so the two must be
        // kept in step when a column is added or moved.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setActualMatchId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEventId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setResult(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setComments(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTeam1Point(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTeam2Point(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTeam1Goals(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTeam2Goals(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVenueId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRoundId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGroupId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTeamParticipantId1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTeamParticipantId2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // A NULL column stays null rather than false, which keeps an unknown flag apart from a
        // stored 0.
        entity.setIsActive(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        // A stored 1000 becomes a Date one second after the epoch; a NULL column gives a null
        // Date.
        entity.setUpdatedAt(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Matches entity, long rowId) {
        // The key is the objectId string, so the SQLite rowId is ignored.
        return entity.getObjectId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Matches entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            // This key is never assigned by the database, so it stays null until the caller sets
            // objectId.
            return entity.getObjectId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true unconditionally, as the other DAOs in this package do.
        return true;
    }
    
}
