/*
 * Maps GroupTeamParticipant objects to the seven-column GROUP_TEAM_PARTICIPANT SQLite table
 * through greenDAO callbacks. createTable and dropTable manage the schema. bindValues copies an
 * entity's fields into a prepared statement by 1-based index, and readKey and the two readEntity
 * methods copy them back from a cursor by 0-based offset. The Properties ordinals, the createTable
 * column order, the bind indexes minus one and the cursor offsets must stay aligned. Inserting
 * GroupId as column 4, for example, shifts IsActive and UpdatedAt in all four places. The key is
 * the entity's _id string and is never generated.
 */
package com.milalin.jindalleague;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "GROUP_TEAM_PARTICIPANT".
*/
public class GroupTeamParticipantDao extends BaseDao<GroupTeamParticipant, String> {

    public static final String TABLENAME = "GROUP_TEAM_PARTICIPANT";

    /**
     * Properties of entity GroupTeamParticipant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary-key property, and it is backed by the entity's _id field.
         * Each ordinal equals its cursor offset and is one less than its bind index; GroupId, for
         * example, is ordinal 4, offset 4 and bind index 5.
         */
        public final static Property ObjectId = new Property(0, String.class, "grouptobjectId", true, "GROUPTOBJECT_ID");
        public final static Property Id = new Property(1, Integer.class, "Id", false, "ID");
        public final static Property EventId = new Property(2, String.class, "EventId", false, "EVENT_ID");
        public final static Property TeamParticipantId = new Property(3, String.class, "TeamParticipantId", false, "TEAM_PARTICIPANT_ID");
        public final static Property GroupId = new Property(4, String.class, "GroupId", false, "GROUP_ID");
        public final static Property IsActive = new Property(5, Boolean.class, "IsActive", false, "IS_ACTIVE");
        public final static Property UpdatedAt = new Property(6, java.util.Date.class, "UpdatedAt", false, "UPDATED_AT");
    };


    public GroupTeamParticipantDao(DaoConfig config) {
        super(config);
    }
    
    public GroupTeamParticipantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating the table a second time does nothing instead of raising
        // an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IsActive is stored as INTEGER 0 or 1, and UpdatedAt as INTEGER epoch milliseconds.
        // Because the key column is NOT NULL, inserting an entity whose _id is null fails.
        db.execSQL("CREATE TABLE " + constraint + "'GROUP_TEAM_PARTICIPANT' (" + //
                "'GROUPTOBJECT_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "'ID' INTEGER," + // 1: Id
                "'EVENT_ID' TEXT," + // 2: EventId
                "'TEAM_PARTICIPANT_ID' TEXT," + // 3: TeamParticipantId
                "'GROUP_ID' TEXT," + // 4: GroupId
                "'IS_ACTIVE' INTEGER," + // 5: IsActive
                "'UPDATED_AT' INTEGER);"); // 6: UpdatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GROUP_TEAM_PARTICIPANT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, GroupTeamParticipant entity) {
        // Reset the slots first, because a null field below skips its bind. On a reused statement,
        // that slot would otherwise still carry the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        String grouptobjectId = entity.get_id();
        if (grouptobjectId != null) {
            stmt.bindString(1, grouptobjectId);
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
 
        String GroupId = entity.getGroupId();
        if (GroupId != null) {
            stmt.bindString(5, GroupId);
        }
 
        Boolean IsActive = entity.getIsActive();
        if (IsActive != null) {
            // true binds 1 and false binds 0; the read side treats any nonzero value as true.
            stmt.bindLong(6, IsActive ? 1l: 0l);
        }
 
        java.util.Date UpdatedAt = entity.getUpdatedAt();
        if (UpdatedAt != null) {
            // UpdatedAt is bound as getTime() milliseconds, so a Date built from 1500 is stored as
            // 1500 and restored as an equal Date.
            stmt.bindLong(7, UpdatedAt.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks the first column of this entity in the cursor row, which lets the same code
        // read rows whose columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupTeamParticipant readEntity(Cursor cursor, int offset) {
        // Reads the seven columns by position, and each NULL column becomes a null field. IsActive
        // is true for any nonzero value and false only for 0, so a stored 2 also reads as true.
        GroupTeamParticipant entity = new GroupTeamParticipant( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // EventId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TeamParticipantId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // GroupId
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // IsActive
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)) // UpdatedAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupTeamParticipant entity, int offset) {
        // Refreshes an existing instance field by field from the row, so the object a caller or
        // cache already holds reflects the current database values.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setEventId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeamParticipantId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsActive(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setUpdatedAt(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(GroupTeamParticipant entity, long rowId) {
        // The key is supplied by the entity, so the SQLite rowId is ignored and the existing _id
        // is returned; an entity inserted without an _id never receives one here.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GroupTeamParticipant entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true permits the in-place readEntity overload, which relies on the entity's setters.
        return true;
    }
    
}
