/*
 * Stores Notification_History objects in the NOTIFICATION_HISTORY table. Properties, createTable,
 * bindValues and the readEntity methods share one column order (id, title, message, datetime,
 * url), so changing it in one place means changing it in all of them. Unlike the string-keyed
 * DAOs, the key here is the SQLite row id: bindValues leaves it unbound when it is null, and
 * updateKeyAfterInsert then copies the assigned id back onto the entity. All other columns are
 * plain nullable text.
 */
package com.milalin.jindalleague;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NOTIFICATION_HISTORY".
*/
public class Notification_HistoryDao extends BaseDao<Notification_History, Long> {

    /**
     * createTable and dropTable spell the table name out in their SQL instead of using this
     * constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "NOTIFICATION_HISTORY";

    /**
     * Properties of entity Notification_History.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are column positions: bindValues binds ordinal + 1 and readEntity reads
         * offset + ordinal. Id maps to '_id', SQLite's rowid alias.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property Datetime = new Property(3, String.class, "datetime", false, "DATETIME");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
    };


    public Notification_HistoryDao(DaoConfig config) {
        super(config);
    }
    
    public Notification_HistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the call does nothing if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' is an alias of the rowid, so a row inserted with a null id gets the next free one.
        db.execSQL("CREATE TABLE " + constraint + "'NOTIFICATION_HISTORY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TITLE' TEXT," + // 1: title
                "'MESSAGE' TEXT," + // 2: message
                "'DATETIME' TEXT," + // 3: datetime
                "'URL' TEXT);"); // 4: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping an absent table makes execSQL throw; the stored history is
        // lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NOTIFICATION_HISTORY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Notification_History entity) {
        // Null fields are skipped below. Clearing first makes them bind as NULL instead of keeping
        // values from the previous use of the statement.
        stmt.clearBindings();
 
        // A non-null id is bound as given and becomes that exact row id, so inserting a record
        // with id 42 stores it as row 42.
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound so SQLite assigns the row id.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(4, datetime);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the row id in column offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Notification_History readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i; NULL columns become null fields.
        Notification_History entity = new Notification_History( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // datetime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // url
        );
        // Returns a new instance on every call; the overload below reuses one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Notification_History entity, int offset) {
        // Overwrites every field of an existing instance in place, including its key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Keep this mapping in step with the constructor call above.
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDatetime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Notification_History entity, long rowId) {
        // Stores the row id SQLite assigned as the entity's id.
        entity.setId(rowId);
        // Because the column is AUTOINCREMENT, SQLite never hands out the id of a deleted row:
        // after rows 1 to 5 exist and row 5 is deleted, the next insert still gets 6.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Notification_History entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            // Returns null for a record whose id was left null and not yet inserted; after insert,
            // it returns the row id set by updateKeyAfterInsert.
            return entity.getId();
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
