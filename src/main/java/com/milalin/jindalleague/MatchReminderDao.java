/*
 * Maps MatchReminder objects to rows of MATCH_REMINDER, one row per match key. The Properties
 * ordinals set the createTable column order, the bind index in bindValues (ordinal plus one) and
 * the cursor position in readEntity, so these must stay in step. greenDAO binds before insert and
 * update, reads through readKey and readEntity, and keys its identity scope on ActualMatchId
 * through getKey and updateKeyAfterInsert. Because that key is text chosen by the caller,
 * inserting a second reminder for the same match conflicts with the primary key instead of adding
 * a row.
 */
package com.milalin.jindalleague;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MATCH_REMINDER".
*/
public class MatchReminderDao extends BaseDao<MatchReminder, String> {

    /**
     * greenDAO builds its statements from this value, so it must match the table name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "MATCH_REMINDER";

    /**
     * Properties of entity MatchReminder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are column positions: bindValues binds ordinal + 1 and readEntity reads
         * offset + ordinal. The key is ACTUAL_MATCH_ID, so one row per match.
         */
        public final static Property ActualMatchId = new Property(0, String.class, "ActualMatchId", true, "ACTUAL_MATCH_ID");
        /**
         * The Property arguments are ordinal, type, property name, key flag and column name. A
         * condition such as ReminderSet.eq(true) compares column REMINDER_SET in SQL.
         */
        public final static Property ReminderSet = new Property(1, Boolean.class, "ReminderSet", false, "REMINDER_SET");
        public final static Property MatchEventIdCalendar = new Property(2, String.class, "MatchEventIdCalendar", false, "MATCH_EVENT_ID_CALENDAR");
    };


    public MatchReminderDao(DaoConfig config) {
        super(config);
    }
    
    public MatchReminderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the call does nothing if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. The key column is NOT NULL, so a row
        // with a null ActualMatchId cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "'MATCH_REMINDER' (" + //
                "'ACTUAL_MATCH_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: ActualMatchId
                "'REMINDER_SET' INTEGER," + // 1: ReminderSet
                "'MATCH_EVENT_ID_CALENDAR' TEXT);"); // 2: MatchEventIdCalendar
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MATCH_REMINDER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MatchReminder entity) {
        // Null fields are skipped below. Clearing first makes them bind as NULL instead of keeping
        // values from the previous use of the statement.
        stmt.clearBindings();
 
        // A null key leaves index 1 NULL after clearBindings, so the NOT NULL primary key makes
        // the insert fail.
        String ActualMatchId = entity.getActualMatchId();
        if (ActualMatchId != null) {
            // SQLite bind indexes start at 1, so column 0 binds to index 1.
            stmt.bindString(1, ActualMatchId);
        }
 
        Boolean ReminderSet = entity.getReminderSet();
        if (ReminderSet != null) {
            // Booleans are stored as INTEGER 1 or 0.
            stmt.bindLong(2, ReminderSet ? 1l: 0l);
        }
 
        // For example, a ReminderSet of false above binds 0 at index 2. A null calendar id here
        // leaves index 3 NULL.
        String MatchEventIdCalendar = entity.getMatchEventIdCalendar();
        if (MatchEventIdCalendar != null) {
            stmt.bindString(3, MatchEventIdCalendar);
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
    public MatchReminder readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i; NULL columns become null fields, and any nonzero flag
        // reads as true.
        MatchReminder entity = new MatchReminder( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ActualMatchId
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ReminderSet
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // MatchEventIdCalendar
        );
        // With a nonzero offset, the method reads these three columns from later positions in a
        // wider cursor. A plain query on the table passes 0.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MatchReminder entity, int offset) {
        // Overwrites every field of an existing instance in place, including its key.
        entity.setActualMatchId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Any nonzero stored flag reads as true, while a NULL column gives null rather than false.
        entity.setReminderSet(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setMatchEventIdCalendar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(MatchReminder entity, long rowId) {
        // The key is the ActualMatchId string, so the SQLite rowId is ignored.
        return entity.getActualMatchId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MatchReminder entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            // Returns the field as it is, so a reminder whose ActualMatchId was never set yields
            // null too.
            return entity.getActualMatchId();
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
