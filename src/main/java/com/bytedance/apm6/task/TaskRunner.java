package com.bytedance.apm6.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the APM tasks on one thread: a periodic task every period after its delay, another once after its delay.
 */
public final class TaskRunner {
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static ScheduledFuture<?> schedule(Task task) {
        if (task.periodic) {
            return executor.scheduleAtFixedRate(task, task.delayMillis, task.periodMillis, TimeUnit.MILLISECONDS);
        } else {
            return executor.schedule(task, task.delayMillis, TimeUnit.MILLISECONDS);
        }
    }
}
