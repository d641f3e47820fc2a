/*
 * Builds the SQLite schema for all eleven entity tables and hands out sessions over one open
 * database. createAllTables and dropAllTables call each DAO's static DDL method in a fixed order.
 * OpenHelper runs the create path when Android first makes the database file, and DevOpenHelper's
 * upgrade wipes the tables and rebuilds them. The constructor records one DaoConfig per DAO class
 * in daoConfigMap. Every newSession call passes that map, with the same database, to DaoSession,
 * so a DaoMaster must exist before any session does.
 */
package com.milalin.jindalleague;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both SQLiteOpenHelper and AbstractDaoMaster. Raising it, for example from 2 to 3,
     * makes Android call onUpgrade on an existing database whose stored version is lower.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes execSQL throw. onCreate, which
        // only runs on a new database, therefore passes false.
        EventsDao.createTable(db, ifNotExists);
        TeamParticipantDao.createTable(db, ifNotExists);
        GroupsDao.createTable(db, ifNotExists);
        EventTeamParticipantDao.createTable(db, ifNotExists);
        GroupTeamParticipantDao.createTable(db, ifNotExists);
        VenueDao.createTable(db, ifNotExists);
        RoundsDao.createTable(db, ifNotExists);
        MatchesDao.createTable(db, ifNotExists);
        PointsDao.createTable(db, ifNotExists);
        MatchReminderDao.createTable(db, ifNotExists);
        Notification_HistoryDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of raising an error, so onUpgrade
        // also works on a database that never had one of these tables.
        EventsDao.dropTable(db, ifExists);
        TeamParticipantDao.dropTable(db, ifExists);
        GroupsDao.dropTable(db, ifExists);
        EventTeamParticipantDao.dropTable(db, ifExists);
        GroupTeamParticipantDao.dropTable(db, ifExists);
        VenueDao.dropTable(db, ifExists);
        RoundsDao.dropTable(db, ifExists);
        MatchesDao.dropTable(db, ifExists);
        PointsDao.dropTable(db, ifExists);
        MatchReminderDao.dropTable(db, ifExists);
        Notification_HistoryDao.dropTable(db, ifExists);
    }
    
    /**
     * Opens the database at SCHEMA_VERSION and creates all tables on first open. Subclasses
     * decide what onUpgrade does.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // SQLiteOpenHelper runs onCreate inside its own transaction, so a failure on any one
            // table leaves none of them created.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // All stored rows are lost; the tables are recreated empty.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with ifExists first and then calling onCreate means a database at any older
            // version ends up with exactly the current tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Registers one DaoConfig per DAO class. Every DAO that DaoSession builds must be registered
     * here, or the session constructor fails.
     */
    public DaoMaster(SQLiteDatabase db) {
        // AbstractDaoMaster keeps db and the version. Each registerDaoClass call builds a
        // DaoConfig from that DAO's TABLENAME and Properties and stores it in daoConfigMap under
        // the class.
        super(db, SCHEMA_VERSION);
        registerDaoClass(EventsDao.class);
        registerDaoClass(TeamParticipantDao.class);
        registerDaoClass(GroupsDao.class);
        registerDaoClass(EventTeamParticipantDao.class);
        registerDaoClass(GroupTeamParticipantDao.class);
        registerDaoClass(VenueDao.class);
        registerDaoClass(RoundsDao.class);
        registerDaoClass(MatchesDao.class);
        registerDaoClass(PointsDao.class);
        registerDaoClass(MatchReminderDao.class);
        registerDaoClass(Notification_HistoryDao.class);
    }
    
    /** Each call returns a new session with its own identity scope. */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * IdentityScopeType.None makes the session build fresh objects on every load instead of
     * returning cached instances.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
