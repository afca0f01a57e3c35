/*
 * Stand-in for the com.polestar.core ad framework's stat cache database (Room).
 */
package com.polestar.core.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    public abstract StatDao statDao();
}
