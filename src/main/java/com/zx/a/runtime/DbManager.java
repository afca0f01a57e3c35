/*
 * Base for database holders: subclasses supply a name and a version, and getDatabase returns the
 * SQLiteOpenHelper once it has been set, or throws with the database name while it is still null.
 */
package com.zx.a.runtime;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DbManager {

    public SQLiteOpenHelper dbHelper;

    public Map<Class<? extends Dao>, Dao> daoMap = new HashMap<>();

    public AtomicBoolean initialized = new AtomicBoolean(false);

    public abstract String getDbName();

    public abstract int getVersion();

    public final SQLiteOpenHelper getDatabase() {
        if (dbHelper == null) {
            throw new RuntimeException(StringUtil.builder("db ").append(getDbName()).append(" has not been initialized").toString());
        }
        return dbHelper;
    }
}
