/*
 * Stand-in for the com.polestar.core ad framework's stat cache: one Room database in the app's files, and
 * the framework's path (under the base URL) that takes the cached stats.
 */
package com.polestar.core.statistics.cache.repository;

import androidx.room.Room;

import com.polestar.core.base.AppContextHolder;

public class StatRepository {
    public static final String UPLOAD_PATH = "/api/statistics/upload";
    private static StatDatabase database;

    public static synchronized StatDatabase getDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(AppContextHolder.getContext(), StatDatabase.class, "stat.db").build();
        }
        return database;
    }

    public static StatDao getStatDao() {
        return getDatabase().statDao();
    }
}
