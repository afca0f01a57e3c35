/*
 * Stand-in for the com.polestar.core ad framework's stat cache queries: events wait until they are
 * taken for upload; those taken and not uploaded go back at start, uploaded ones are purged.
 */
package com.polestar.core.statistics.cache.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface StatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Stat stat);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Stat> stats);

    /** The events that wait to be taken. */
    @Query("SELECT COUNT(*) FROM stat WHERE uploadEnable = 0")
    int count();

    @Query("UPDATE stat SET uploadEnable = 0 WHERE uploadSuccess = 0")
    void resetStatus();

    @Query("DELETE FROM stat WHERE uploadSuccess = 1")
    void purge();

    @Query("SELECT * FROM stat WHERE uploadEnable = 0 ORDER BY statCacheTime")
    List<Stat> queryBatch();

    @Query("UPDATE stat SET uploadEnable = 1 WHERE sessionId IN (:sessionIds)")
    void markTaken(List<String> sessionIds);

    @Query("UPDATE stat SET uploadSuccess = 1 WHERE sessionId IN (:sessionIds)")
    void markUploaded(List<String> sessionIds);
}
