/*
 * Abstract Runnable base that carries a start delay and an optional repeat period; subclasses
 * supply run(). The no-argument constructor means no delay and no period, and only a positive
 * period marks the task periodic.
 */
package com.bytedance.apm6.task;

/**
 * 任务
 */
public abstract class Task implements Runnable {

    /**
     * 初次延迟执行时间
     */
    final long delayMillis;
    /**
     * 周期时间
     * period>0表示任务是个周期性任务，周期时间为period
     * period<=0表示一次性任务或者延迟任务
     */
    long periodMillis;
    /**
     * 是否是周期性任务
     */
    boolean periodic;

    public Task() {
        this(0L);
    }

    public Task(long delayMillis) {
        this(delayMillis, 0L);
    }

    public Task(long delayMillis, long period) {
        this.delayMillis = delayMillis;
        this.periodMillis = period;
        // A zero or negative period leaves periodic false, so the task runs once.
        if (period > 0) {
            periodic = true;
        }
    }
}
