/*
 * Maps Events objects to rows of the EVENTS table and back for greenDAO. The Properties ordinals
 * fix the column order in createTable, the bind index in bindValues (ordinal plus one) and the
 * cursor position in both readEntity forms, so all four must change together. greenDAO calls
 * bindValues before an insert or update and readKey and readEntity when it loads rows. It uses
 * getKey and updateKeyAfterInsert to keep its identity scope keyed by objectId. DaoMaster calls
 * the static createTable and dropTable, which need no instance.
 */
package com.milalin.jindalleague;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EVENTS".
*/
public class EventsDao extends BaseDao<Events, String> {

    /**
     * Must equal the table name used in createTable and dropTable, because greenDAO builds its
     * generated statements from this value.
     */
    public static final String TABLENAME = "EVENTS";

    /**
     * Properties of entity Events.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are column positions: bindValues binds ordinal + 1 and readEntity reads
         * offset + ordinal. Only ObjectId is the primary key.
         */
        public final static Property ObjectId = new Property(0, String.class, "eventsobjectId", true, "EVENTSOBJECT_ID");
        /**
         * The Property arguments are ordinal, Java type, property name, primary-key flag and
         * column name. QueryBuilder conditions use the column name in SQL; for example Id.eq(5)
         * compares column ID with 5.
         */
        public final static Property Id = new Property(1, Integer.class, "Id", false, "ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Year = new Property(3, String.class, "Year", false, "YEAR");
        public final static Property Description = new Property(4, String.class, "Description", false, "DESCRIPTION");
        public final static Property IsActive = new Property(5, Boolean.class, "IsActive", false, "IS_ACTIVE");
        public final static Property UpdatedAt = new Property(6, java.util.Date.class, "UpdatedAt", false, "UPDATED_AT");
    };


    public EventsDao(DaoConfig config) {
        super(config);
    }
    
    public EventsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the call does nothing if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. The key column is NOT NULL, so a row
        // with a null objectId cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "'EVENTS' (" + //
                "'EVENTSOBJECT_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "'ID' INTEGER," + // 1: Id
                "'NAME' TEXT," + // 2: Name
                "'YEAR' TEXT," + // 3: Year
                "'DESCRIPTION' TEXT," + // 4: Description
                "'IS_ACTIVE' INTEGER," + // 5: IsActive
                "'UPDATED_AT' INTEGER);"); // 6: UpdatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EVENTS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Events entity) {
        // Null fields are skipped below. Clearing first makes them bind as NULL instead of keeping
        // values from the previous use of the statement.
        stmt.clearBindings();
 
        // The key is bound at index 1 like any other column. A null key leaves index 1 NULL after
        // clearBindings, and the NOT NULL key column then rejects the row.
        String eventsobjectId = entity.getObjectId();
        if (eventsobjectId != null) {
            // SQLite bind indexes start at 1, so column 0 binds to index 1.
            stmt.bindString(1, eventsobjectId);
        }
 
        Integer Id = entity.getId();
        if (Id != null) {
            // bindLong widens the Integer, so every int value fits the INTEGER column without
            // loss.
            stmt.bindLong(2, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String Year = entity.getYear();
        if (Year != null) {
            stmt.bindString(4, Year);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(5, Description);
        }
 
        Boolean IsActive = entity.getIsActive();
        if (IsActive != null) {
            // Booleans are stored as INTEGER 1 or 0.
            stmt.bindLong(6, IsActive ? 1l: 0l);
        }
 
        // For example, a Boolean.FALSE IsActive above binds 0, while a null one leaves index 6
        // unbound, so that column stays NULL.
        java.util.Date UpdatedAt = entity.getUpdatedAt();
        if (UpdatedAt != null) {
            // Stored as epoch milliseconds and read back with new java.util.Date(long).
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
    public Events readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i; NULL columns become null fields, and any nonzero flag
        // reads as true.
        Events entity = new Events( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Year
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Description
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // IsActive
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)) // UpdatedAt
        );
        // The offset lets the same method read a row whose EVENTS columns start later in a wider
        // cursor. A plain query on this table uses offset 0.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Events entity, int offset) {
        // Overwrites every field of an existing instance in place, including its key.
        entity.setObjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setYear(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getShort is enough for the flag, because bindValues only ever writes 0 or 1.
        entity.setIsActive(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        // Dates round-trip through milliseconds. For example, a stored 1000 reads back as new
        // Date(1000).
        entity.setUpdatedAt(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Events entity, long rowId) {
        // The key is the objectId string, so the SQLite rowId is ignored.
        return entity.getObjectId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Events entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            // Only the field is read, so an entity whose objectId was never set also yields null.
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
