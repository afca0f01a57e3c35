/*
 * Stand-in for the com.polestar.core ad framework's cached statistics event: one row of the stat cache.
 */
package com.polestar.core.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "stat")
public class Stat {
    @PrimaryKey
    @NonNull
    public String sessionId = "";
    public String eventName;
    public String content;
    public long statCacheTime;
    /** Taken from the cache for upload. */
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
