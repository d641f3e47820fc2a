/*
 * Maps Rounds objects to and from the ROUNDS table in an Android SQLite database on top of
 * BaseDao. createTable and dropTable manage the schema, and bindValues copies an entity into a
 * prepared statement for writing. readKey and the two readEntity methods turn cursor rows back
 * into keys and objects. All of them share one column layout given by the Properties ordinals, so
 * a column added or moved must change together in the table text, the bind indexes, both readers
 * and the Rounds constructor. The text objectId is the key throughout, and the rowid SQLite
 * assigns is never used as a key.
 */
package com.milalin.jindalleague;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ROUNDS".
*/
public class RoundsDao extends BaseDao<Rounds, String> {

    /**
     * Names the table for callers; the SQL in createTable and dropTable spells 'ROUNDS' out
     * itself, so a rename must change all three places.
     */
    public static final String TABLENAME = "ROUNDS";

    /**
     * Properties of entity Rounds.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are column positions: bindValues binds ordinal + 1 and readEntity reads
         * offset + ordinal. StartDate and UpdatedAt are both INTEGER epoch milliseconds.
         */
        public final static Property ObjectId = new Property(0, String.class, "roundsobjectId", true, "ROUNDSOBJECT_ID");
        /**
         * Written from the Integer with bindLong and read back with getInt.
         */
        public final static Property Id = new Property(1, Integer.class, "Id", false, "ID");
        public final static Property EventId = new Property(2, String.class, "EventId", false, "EVENT_ID");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property StartDate = new Property(4, java.util.Date.class, "StartDate", false, "START_DATE");
        /**
         * Written as 1 or 0 and read back as a short compared with zero, so null, false and true
         * remain three separate states.
         */
        public final static Property IsActive = new Property(5, Boolean.class, "IsActive", false, "IS_ACTIVE");
        public final static Property UpdatedAt = new Property(6, java.util.Date.class, "UpdatedAt", false, "UPDATED_AT");
    };


    public RoundsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to BaseDao along with the config.
     */
    public RoundsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the call does nothing if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. The key column is NOT NULL, so a row
        // with a null objectId cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "'ROUNDS' (" + //
                "'ROUNDSOBJECT_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "'ID' INTEGER," + // 1: Id
                "'EVENT_ID' TEXT," + // 2: EventId
                "'NAME' TEXT," + // 3: Name
                "'START_DATE' INTEGER," + // 4: StartDate
                "'IS_ACTIVE' INTEGER," + // 5: IsActive
                "'UPDATED_AT' INTEGER);"); // 6: UpdatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ROUNDS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Rounds entity) {
        // Null fields are skipped below. Clearing first makes them bind as NULL instead of keeping
        // values from the previous use of the statement.
        stmt.clearBindings();
 
        String roundsobjectId = entity.getObjectId();
        if (roundsobjectId != null) {
            // SQLite bind indexes start at 1, so column 0 binds to index 1.
            stmt.bindString(1, roundsobjectId);
        }
 
        Integer Id = entity.getId();
        if (Id != null) {
            // Each bind index is the Properties ordinal plus one; for example StartDate, ordinal
            // 4, binds at index 5, and IsActive, ordinal 5, binds at index 6.
            stmt.bindLong(2, Id);
        }
 
        String EventId = entity.getEventId();
        if (EventId != null) {
            stmt.bindString(3, EventId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        // Only the instant is kept: a Date 1000 ms after the epoch is stored as 1000 and comes
        // back as an equal Date.
        java.util.Date StartDate = entity.getStartDate();
        if (StartDate != null) {
            // Stored as epoch milliseconds and read back with new java.util.Date(long).
            stmt.bindLong(5, StartDate.getTime());
        }
 
        Boolean IsActive = entity.getIsActive();
        if (IsActive != null) {
            // Booleans are stored as INTEGER 1 or 0.
            stmt.bindLong(6, IsActive ? 1l: 0l);
        }
 
        java.util.Date UpdatedAt = entity.getUpdatedAt();
        if (UpdatedAt != null) {
            stmt.bindLong(7, UpdatedAt.getTime());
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
    public Rounds readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i; NULL columns become null fields, and any nonzero flag
        // reads as true.
        Rounds entity = new Rounds( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // EventId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // StartDate
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // IsActive
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)) // UpdatedAt
        );
        // A new object is made on every call; the three-argument readEntity below refills an
        // existing one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Rounds entity, int offset) {
        // Overwrites every field of an existing instance in place, including its key.
        entity.setObjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // offset lets the columns start later in a wider cursor row; with offset 3 the Id is read
        // from column 4 and the key from column 3.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setEventId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        // A stored NULL stays null here, so an unset IsActive is not turned into false.
        entity.setIsActive(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setUpdatedAt(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Rounds entity, long rowId) {
        // The key is the objectId string, so the SQLite rowId is ignored.
        return entity.getObjectId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Rounds entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            // This is the same string bindValues wrote at index 1.
            return entity.getObjectId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
