/*
 * Stand-in for the com.polestar.core ad framework's event of the time spent in an activity.
 */
package com.polestar.core.common;

public class ActivityDurationEvent {
    public final long duration;
    public final int dailyCount;

    public ActivityDurationEvent(long duration, int dailyCount) {
        this.duration = duration;
        this.dailyCount = dailyCount;
    }
}
