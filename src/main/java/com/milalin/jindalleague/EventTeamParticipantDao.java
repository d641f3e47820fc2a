/*
 * Maps EventTeamParticipant objects to the six-column EVENT_TEAM_PARTICIPANT SQLite table through
 * greenDAO callbacks. createTable and dropTable manage the schema. bindValues writes an entity's
 * fields into a prepared statement by 1-based index, and readKey and the two readEntity methods
 * read them back from a cursor by 0-based offset. The Properties ordinals, the column order in
 * createTable, the bind indexes minus one and the cursor offsets must stay in step, so adding or
 * reordering a column means changing all four. The row key is the entity's own string, not a
 * generated rowid.
 */
package com.milalin.jindalleague;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EVENT_TEAM_PARTICIPANT".
*/
public class EventTeamParticipantDao extends BaseDao<EventTeamParticipant, String> {

    public static final String TABLENAME = "EVENT_TEAM_PARTICIPANT";

    /**
     * Properties of entity EventTeamParticipant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property marked as primary key. Each ordinal equals the cursor
         * offset used for that column and is one less than its bind index; for example, EventId is
         * ordinal 2, offset 2 and bind index 3.
         */
        public final static Property ObjectId = new Property(0, String.class, "eventstobjectId", true, "EVENTSTOBJECT_ID");
        public final static Property Id = new Property(1, Integer.class, "Id", false, "ID");
        public final static Property EventId = new Property(2, String.class, "EventId", false, "EVENT_ID");
        public final static Property TeamParticipantId = new Property(3, String.class, "TeamParticipantId", false, "TEAM_PARTICIPANT_ID");
        public final static Property IsActive = new Property(4, Boolean.class, "IsActive", false, "IS_ACTIVE");
        public final static Property UpdatedAt = new Property(5, java.util.Date.class, "UpdatedAt", false, "UPDATED_AT");
    };


    public EventTeamParticipantDao(DaoConfig config) {
        super(config);
    }
    
    public EventTeamParticipantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Boolean and Date fields become INTEGER columns: IsActive as 0 or 1, and UpdatedAt as
        // epoch milliseconds. The key column is NOT NULL, so inserting an entity whose objectId is
        // null fails.
        db.execSQL("CREATE TABLE " + constraint + "'EVENT_TEAM_PARTICIPANT' (" + //
                "'EVENTSTOBJECT_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "'ID' INTEGER," + // 1: Id
                "'EVENT_ID' TEXT," + // 2: EventId
                "'TEAM_PARTICIPANT_ID' TEXT," + // 3: TeamParticipantId
                "'IS_ACTIVE' INTEGER," + // 4: IsActive
                "'UPDATED_AT' INTEGER);"); // 5: UpdatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EVENT_TEAM_PARTICIPANT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EventTeamParticipant entity) {
        // Clearing first matters when a statement is reused. A null field skips its bind below,
        // and without the reset that slot would keep the previous entity's value instead of
        // binding NULL.
        stmt.clearBindings();
 
        String eventstobjectId = entity.getObjectId();
        if (eventstobjectId != null) {
            stmt.bindString(1, eventstobjectId);
        }
 
        Integer Id = entity.getId();
        if (Id != null) {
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
 
        Boolean IsActive = entity.getIsActive();
        if (IsActive != null) {
            // true binds 1 and false binds 0, matching the nonzero test used when reading.
            stmt.bindLong(5, IsActive ? 1l: 0l);
        }
 
        java.util.Date UpdatedAt = entity.getUpdatedAt();
        if (UpdatedAt != null) {
            // Stores milliseconds since the epoch; a Date built from 1500 binds 1500 and reads
            // back as an equal Date.
            stmt.bindLong(6, UpdatedAt.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so offset + 0 is the key
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EventTeamParticipant readEntity(Cursor cursor, int offset) {
        // Reads each column by position from offset, and a null column yields a null field.
        // IsActive comes back true for any nonzero stored value, such as 1 or 2, and false only
        // for 0.
        EventTeamParticipant entity = new EventTeamParticipant( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // EventId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TeamParticipantId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // IsActive
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)) // UpdatedAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EventTeamParticipant entity, int offset) {
        // Overwrites every field of an existing instance from the row, keeping the object that a
        // session cache may already hold.
        entity.setObjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setEventId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeamParticipantId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsActive(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setUpdatedAt(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(EventTeamParticipant entity, long rowId) {
        // The key comes from the entity, not from the database, so rowId is ignored and the
        // existing objectId is returned unchanged.
        return entity.getObjectId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EventTeamParticipant entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getObjectId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true allows readEntity(cursor, entity, offset) to refresh an existing instance in place,
        // which this entity's setters make possible.
        return true;
    }
    
}
