/*
 * Maps TeamParticipant entities to rows of the TEAM_PARTICIPANT SQLite table for the base DAO.
 * Properties fixes each field's ordinal and column; createTable lists the columns in that same
 * order, bindValues binds field n to statement parameter n+1, and both readEntity methods read
 * column offset+n, so all four must change together. Booleans are stored as INTEGER 1 or 0 and
 * dates as epoch milliseconds, and null fields stay NULL in both directions. The text
 * TEAMOBJECT_ID column is the primary key.
 */
package com.milalin.jindalleague;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table TEAM_PARTICIPANT.
*/
public class TeamParticipantDao extends BaseDao<TeamParticipant, String> {

    public static final String TABLENAME = "TEAM_PARTICIPANT";

    /**
     * Properties of entity TeamParticipant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only ObjectId is flagged as primary key; Id is an ordinary nullable integer column.
         */
        public final static Property ObjectId = new Property(0, String.class, "teamobjectId", true, "TEAMOBJECT_ID");
        public final static Property Id = new Property(1, Integer.class, "Id", false, "ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Country = new Property(3, String.class, "Country", false, "COUNTRY");
        public final static Property CountryCode = new Property(4, String.class, "CountryCode", false, "COUNTRY_CODE");
        public final static Property Image1 = new Property(5, String.class, "Image1", false, "IMAGE1");
        public final static Property Image2 = new Property(6, String.class, "Image2", false, "IMAGE2");
        public final static Property IsActive = new Property(7, Boolean.class, "IsActive", false, "IS_ACTIVE");
        public final static Property ValidTeam = new Property(8, Boolean.class, "ValidTeam", false, "VALID_TEAM");
        public final static Property UpdatedAt = new Property(9, Date.class, "UpdatedAt", false, "UPDATED_AT");
    };


    /**
     * Builds the DAO from its config alone; the overload below also passes a DaoSession to the
     * base class.
     */
    public TeamParticipantDao(DaoConfig config) {
        super(config);
    }
    
    public TeamParticipantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS
        // 'TEAM_PARTICIPANT'", so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TEAM_PARTICIPANT' (" + //
                "'TEAMOBJECT_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "'ID' INTEGER," + // 1: Id
                "'NAME' TEXT," + // 2: Name
                "'COUNTRY' TEXT," + // 3: Country
                "'COUNTRY_CODE' TEXT," + // 4: CountryCode
                "'IMAGE1' TEXT," + // 5: Image1
                "'IMAGE2' TEXT," + // 6: Image2
                "'IS_ACTIVE' INTEGER," + // 7: IsActive
                "'VALID_TEAM' INTEGER," + // 8: ValidTeam
                "'UPDATED_AT' INTEGER);"); // 9: UpdatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TEAM_PARTICIPANT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TeamParticipant entity) {
        // Statements are reused, so clearing first turns every parameter skipped below for a null
        // field into NULL instead of a value left over from the previous entity.
        stmt.clearBindings();
 
        String teamobjectId = entity.getObjectId();
        if (teamobjectId != null) {
            stmt.bindString(1, teamobjectId);
        }
 
        Integer Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(2, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String Country = entity.getCountry();
        if (Country != null) {
            stmt.bindString(4, Country);
        }
 
        String CountryCode = entity.getCountryCode();
        if (CountryCode != null) {
            stmt.bindString(5, CountryCode);
        }
 
        String Image1 = entity.getImage1();
        if (Image1 != null) {
            stmt.bindString(6, Image1);
        }
 
        String Image2 = entity.getImage2();
        if (Image2 != null) {
            stmt.bindString(7, Image2);
        }
 
        Boolean IsActive = entity.getIsActive();
        if (IsActive != null) {
            // Booleans become 1 or 0, e.g. IsActive true is bound as 1 and read back as true by
            // readEntity's getShort(...) != 0.
            stmt.bindLong(8, IsActive ? 1L: 0L);
        }
 
        Boolean ValidTeam = entity.getValidTeam();
        if (ValidTeam != null) {
            stmt.bindLong(9, ValidTeam ? 1L: 0L);
        }
 
        Date UpdatedAt = entity.getUpdatedAt();
        if (UpdatedAt != null) {
            // Dates are stored as epoch milliseconds from getTime and rebuilt with new Date(long)
            // when read.
            stmt.bindLong(10, UpdatedAt.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TeamParticipant readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the same code reads rows
        // whose columns start later, e.g. with offset 3 Name comes from column 5; for the boolean
        // columns any nonzero stored value reads as true.
        TeamParticipant entity = new TeamParticipant( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Country
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CountryCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Image1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Image2
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // IsActive
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // ValidTeam
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)) // UpdatedAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeamParticipant entity, int offset) {
        // Refills an existing entity with the same column layout, overwriting every field, the key
        // included, with the stored value or null.
        entity.setObjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCountry(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCountryCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsActive(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setValidTeam(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setUpdatedAt(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TeamParticipant entity, long rowId) {
        // The text primary key is not the SQLite rowid, so the key after insert is the entity's
        // own objectId and rowId is ignored.
        return entity.getObjectId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TeamParticipant entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getObjectId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Reports to the base class that these entities can be updated in place.
        return true;
    }
    
}
