/*
 * Maps Points objects to rows of the POINTS table and back. Properties fixes each field's ordinal;
 * createTable uses the same column order, bindValues writes slot ordinal + 1, and both readEntity
 * methods read column offset + ordinal, so every change must touch all four. The key is the
 * objectId string, which the caller must set, because SQLite does not assign it and the key column
 * is NOT NULL. Integers, the 1-or-0 IsActive flag and the millisecond UpdatedAt are stored as
 * INTEGER; the counts Played, Won, Lost and Draw are TEXT.
 */
package com.milalin.jindalleague;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "POINTS".
*/
public class PointsDao extends BaseDao<Points, String> {

    /**
     * createTable and dropTable spell 'POINTS' out in their SQL instead of using this constant, so
     * a rename must change all three places.
     */
    public static final String TABLENAME = "POINTS";

    /**
     * Properties of entity Points.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 13 are column positions: bindValues binds ordinal + 1 and readEntity reads
         * offset + ordinal. PLAYED, WON, LOST and DRAW are TEXT; GA, GF, POINTS and RANK are
         * INTEGER. Rank comes after UpdatedAt.
         */
        public final static Property ObjectId = new Property(0, String.class, "pointsobjectId", true, "POINTSOBJECT_ID");
        /**
         * An ordinary INTEGER column, not the key; nothing in createTable makes it unique.
         */
        public final static Property Id = new Property(1, Integer.class, "Id", false, "ID");
        public final static Property EventId = new Property(2, String.class, "EventId", false, "EVENT_ID");
        public final static Property TeamParticipantId = new Property(3, String.class, "TeamParticipantId", false, "TEAM_PARTICIPANT_ID");
        /**
         * Because these four are TEXT, SQL ordering on them is by characters: a team with Won '10'
         * sorts before one with Won '9'.
         */
        public final static Property Played = new Property(4, String.class, "Played", false, "PLAYED");
        public final static Property Won = new Property(5, String.class, "Won", false, "WON");
        public final static Property Lost = new Property(6, String.class, "Lost", false, "LOST");
        public final static Property Draw = new Property(7, String.class, "Draw", false, "DRAW");
        /**
         * Integer columns bound with bindLong and read back with getInt, so values from an Integer
         * field round-trip unchanged.
         */
        public final static Property GA = new Property(8, Integer.class, "GA", false, "GA");
        public final static Property GF = new Property(9, Integer.class, "GF", false, "GF");
        public final static Property Points = new Property(10, Integer.class, "Points", false, "POINTS");
        public final static Property IsActive = new Property(11, Boolean.class, "IsActive", false, "IS_ACTIVE");
        public final static Property UpdatedAt = new Property(12, java.util.Date.class, "UpdatedAt", false, "UPDATED_AT");
        public final static Property Rank = new Property(13, Integer.class, "Rank", false, "RANK");
    };


    /**
     * Both constructors pass their arguments straight to BaseDao; the second also passes a
     * DaoSession.
     */
    public PointsDao(DaoConfig config) {
        super(config);
    }
    
    public PointsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the call does nothing if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. The key column is NOT NULL, so a row
        // with a null objectId cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "'POINTS' (" + //
                "'POINTSOBJECT_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "'ID' INTEGER," + // 1: Id
                "'EVENT_ID' TEXT," + // 2: EventId
                "'TEAM_PARTICIPANT_ID' TEXT," + // 3: TeamParticipantId
                "'PLAYED' TEXT," + // 4: Played
                "'WON' TEXT," + // 5: Won
                "'LOST' TEXT," + // 6: Lost
                "'DRAW' TEXT," + // 7: Draw
                "'GA' INTEGER," + // 8: GA
                "'GF' INTEGER," + // 9: GF
                "'POINTS' INTEGER," + // 10: Points
                "'IS_ACTIVE' INTEGER," + // 11: IsActive
                "'UPDATED_AT' INTEGER," + // 12: UpdatedAt
                "'RANK' INTEGER);"); // 13: Rank
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping an absent table makes execSQL throw; every standings row is
        // discarded either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POINTS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Points entity) {
        // Null fields are skipped below. Clearing first makes them bind as NULL instead of keeping
        // values from the previous use of the statement.
        stmt.clearBindings();
 
        // A null objectId leaves slot 1 unbound after clearBindings, so the insert puts NULL into
        // the NOT NULL key column and fails.
        String pointsobjectId = entity.getObjectId();
        if (pointsobjectId != null) {
            // SQLite bind indexes start at 1, so column 0 binds to index 1.
            stmt.bindString(1, pointsobjectId);
        }
 
        Integer Id = entity.getId();
        if (Id != null) {
            // Widened from Integer to long; a value of 42 is stored as 42.
            stmt.bindLong(2, Id);
        }
 
        String EventId = entity.getEventId();
        if (EventId != null) {
            stmt.bindString(3, EventId);
        }
 
        String TeamParticipantId = entity.getTeamParticipantId();
        if (TeamParticipantId != null) {
            stmt.bindString(4, TeamParticipantId);
        }
 
        String Played = entity.getPlayed();
        if (Played != null) {
            stmt.bindString(5, Played);
        }
 
        String Won = entity.getWon();
        if (Won != null) {
            stmt.bindString(6, Won);
        }
 
        String Lost = entity.getLost();
        if (Lost != null) {
            stmt.bindString(7, Lost);
        }
 
        String Draw = entity.getDraw();
        if (Draw != null) {
            stmt.bindString(8, Draw);
        }
 
        Integer GA = entity.getGA();
        if (GA != null) {
            // GA, GF and Points are bound as numbers, while Played through Draw above are bound as
            // strings, matching their column types.
            stmt.bindLong(9, GA);
        }
 
        Integer GF = entity.getGF();
        if (GF != null) {
            stmt.bindLong(10, GF);
        }
 
        Integer Points = entity.getPoints();
        if (Points != null) {
            stmt.bindLong(11, Points);
        }
 
        Boolean IsActive = entity.getIsActive();
        if (IsActive != null) {
            // Booleans are stored as INTEGER 1 or 0.
            stmt.bindLong(12, IsActive ? 1l: 0l);
        }
 
        java.util.Date UpdatedAt = entity.getUpdatedAt();
        if (UpdatedAt != null) {
            // Stored as epoch milliseconds and read back with new java.util.Date(long).
            stmt.bindLong(13, UpdatedAt.getTime());
        }
 
        Integer Rank = entity.getRank();
        if (Rank != null) {
            // Rank is bound last, at slot 14 = ordinal 13 + 1. A column appended after it takes
            // slot 15, while one inserted earlier shifts every later slot and offset.
            stmt.bindLong(14, Rank);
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
    public Points readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i; NULL columns become null fields, and any nonzero flag
        // reads as true.
        Points entity = new Points( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // EventId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TeamParticipantId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Played
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Won
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Lost
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Draw
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // GA
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // GF
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // Points
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // IsActive
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // UpdatedAt
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // Rank
        );
        // Returns a new instance on each call; the overload below fills an existing one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Points entity, int offset) {
        // Overwrites every field of an existing instance in place, including its key.
        entity.setObjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Must stay in step with the constructor call above, column for column.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setEventId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeamParticipantId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlayed(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLost(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDraw(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGA(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setGF(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPoints(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        // A NULL flag stays null rather than false; any nonzero value, such as 1 or 2, reads as
        // true.
        entity.setIsActive(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        // A stored 1000 becomes a Date one second after the epoch.
        entity.setUpdatedAt(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        // Read as int, so a NULL Rank stays null instead of becoming 0.
        entity.setRank(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Points entity, long rowId) {
        // The key is the objectId string, so the SQLite rowId is ignored.
        return entity.getObjectId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Points entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            // This key is never generated, so it stays null until the caller sets objectId.
            return entity.getObjectId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Constant true, as in the other DAOs here.
        return true;
    }
    
}
