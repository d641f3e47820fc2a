/*
 * Gives every generated DAO here one base class that sends raw SQL strings straight to the
 * SQLiteDatabase held by greenDAO's AbstractDao, next to the entity mapping that each subclass
 * implements.
 */
package com.milalin.jindalleague;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Superclass of all DAOs in this package. Adds raw SQL on the DAO's database, which AbstractDao
 * does not offer. The SQL may reach any table, not only this DAO's, and bypasses the identity
 * scope.
 */
public abstract class BaseDao<T, K> extends AbstractDao<T, K> {

    public BaseDao(DaoConfig config) {
        super(config);
    }

    public BaseDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Runs a query without bind arguments. The caller owns the returned cursor.
     */
    public Cursor rawQuery(String sql) {
        // Null selection arguments mean the SQL can contain no ? placeholders, so any values have
        // to be written into the string itself.
        return db.rawQuery(sql, null);
    }

    /**
     * Executes a single SQL statement that returns no rows.
     */
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

}
