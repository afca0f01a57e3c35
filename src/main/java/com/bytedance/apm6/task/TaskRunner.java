package com.bytedance.apm6.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the APM tasks on one thread: a periodic task every period after its delay, another once after its delay.
 */
public final class TaskRunner {
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static void schedule(Task task) {
        if (task.periodic) {
            executor.scheduleAtFixedRate(task, task.delayMillis, task.periodMillis, TimeUnit.MILLISECONDS);
        } else {
            executor.schedule(task, task.delayMillis, TimeUnit.MILLISECONDS);
        }
    }
}
