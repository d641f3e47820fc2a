/*
 * Maps Venue objects to and from the VENUE table in an Android SQLite database on top of BaseDao,
 * in the same shape as RoundsDao. The schema methods create and drop the table, and bindValues
 * writes an entity's ten fields into a prepared statement. readKey and both readEntity methods
 * rebuild keys and objects from cursor rows. Every one of them depends on the single column order
 * set by the Properties ordinals, so changing a column means changing the CREATE TABLE text, the
 * bind indexes, both readers and the Venue constructor together. Rows are keyed by the text
 * objectId, never by SQLite's rowid.
 */
package com.milalin.jindalleague;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "VENUE".
*/
public class VenueDao extends BaseDao<Venue, String> {

    /**
     * Not used by createTable or dropTable, which spell out 'VENUE' themselves, so a rename must
     * change all three places.
     */
    public static final String TABLENAME = "VENUE";

    /**
     * Properties of entity Venue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 9 are column positions: bindValues binds ordinal + 1 and readEntity reads
         * offset + ordinal. Latitude and Longitude are REAL columns. Capacity comes after
         * UpdatedAt.
         */
        public final static Property ObjectId = new Property(0, String.class, "venueobjectId", true, "VENUEOBJECT_ID");
        public final static Property Id = new Property(1, Integer.class, "Id", false, "ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property City = new Property(3, String.class, "City", false, "CITY");
        public final static Property Country = new Property(4, String.class, "Country", false, "COUNTRY");
        /**
         * Latitude and Longitude use REAL columns, bound with bindDouble and read with getDouble,
         * so they keep double precision.
         */
        public final static Property Latitude = new Property(5, Double.class, "Latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(6, Double.class, "Longitude", false, "LONGITUDE");
        /**
         * Written as 1 or 0 and read back as a short compared with zero, so null, false and true
         * stay distinct.
         */
        public final static Property IsActive = new Property(7, Boolean.class, "IsActive", false, "IS_ACTIVE");
        public final static Property UpdatedAt = new Property(8, java.util.Date.class, "UpdatedAt", false, "UPDATED_AT");
        /**
         * Capacity is the last column, ordinal 9, bound at index 10 and read at offset + 9.
         */
        public final static Property Capacity = new Property(9, Integer.class, "Capacity", false, "CAPACITY");
    };


    public VenueDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession to BaseDao with the config.
     */
    public VenueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the call does nothing if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. The key column is NOT NULL, so a row
        // with a null objectId cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "'VENUE' (" + //
                "'VENUEOBJECT_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "'ID' INTEGER," + // 1: Id
                "'NAME' TEXT," + // 2: Name
                "'CITY' TEXT," + // 3: City
                "'COUNTRY' TEXT," + // 4: Country
                "'LATITUDE' REAL," + // 5: Latitude
                "'LONGITUDE' REAL," + // 6: Longitude
                "'IS_ACTIVE' INTEGER," + // 7: IsActive
                "'UPDATED_AT' INTEGER," + // 8: UpdatedAt
                "'CAPACITY' INTEGER);"); // 9: Capacity
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'VENUE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Venue entity) {
        // Null fields are skipped below. Clearing first makes them bind as NULL instead of keeping
        // values from the previous use of the statement.
        stmt.clearBindings();
 
        String venueobjectId = entity.getObjectId();
        if (venueobjectId != null) {
            // SQLite bind indexes start at 1, so column 0 binds to index 1.
            stmt.bindString(1, venueobjectId);
        }
 
        Integer Id = entity.getId();
        if (Id != null) {
            // Bind index is the Properties ordinal plus one: Id, ordinal 1, binds at 2, and
            // Capacity, ordinal 9, binds at 10.
            stmt.bindLong(2, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String City = entity.getCity();
        if (City != null) {
            stmt.bindString(4, City);
        }
 
        String Country = entity.getCountry();
        if (Country != null) {
            stmt.bindString(5, Country);
        }
 
        Double Latitude = entity.getLatitude();
        if (Latitude != null) {
            // The Double unboxes to the double that bindDouble takes; a null Latitude never
            // reaches it because of the check above.
            stmt.bindDouble(6, Latitude);
        }
 
        Double Longitude = entity.getLongitude();
        if (Longitude != null) {
            stmt.bindDouble(7, Longitude);
        }
 
        Boolean IsActive = entity.getIsActive();
        if (IsActive != null) {
            // Booleans are stored as INTEGER 1 or 0.
            stmt.bindLong(8, IsActive ? 1l: 0l);
        }
 
        java.util.Date UpdatedAt = entity.getUpdatedAt();
        if (UpdatedAt != null) {
            // Stored as epoch milliseconds and read back with new java.util.Date(long).
            stmt.bindLong(9, UpdatedAt.getTime());
        }
 
        Integer Capacity = entity.getCapacity();
        if (Capacity != null) {
            // Capacity binds last, at index 10, matching the CAPACITY column after UPDATED_AT.
            stmt.bindLong(10, Capacity);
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
    public Venue readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i; NULL columns become null fields, and any nonzero flag
        // reads as true.
        Venue entity = new Venue( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // City
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Country
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // Latitude
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // Longitude
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // IsActive
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // UpdatedAt
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // Capacity
        );
        // Each call builds a new Venue; the three-argument readEntity below refills an existing
        // instance instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Venue entity, int offset) {
        // Overwrites every field of an existing instance in place, including its key.
        entity.setObjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // offset shifts every column; with offset 2 the key is read from column 2 and Capacity
        // from column 11.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCountry(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // A NULL latitude stays null rather than becoming 0.0, so an unknown position is not
        // mistaken for a real one.
        entity.setLatitude(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setLongitude(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        // NULL stays null here, so an unset IsActive is not turned into false.
        entity.setIsActive(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setUpdatedAt(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        // A NULL capacity stays null rather than becoming 0.
        entity.setCapacity(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Venue entity, long rowId) {
        // The key is the objectId string, so the SQLite rowId is ignored.
        return entity.getObjectId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Venue entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            // Same string bindValues wrote at index 1.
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
