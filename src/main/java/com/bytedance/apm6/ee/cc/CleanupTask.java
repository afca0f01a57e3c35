/*
 * Every 300000 time units of the task runner, asks the recorder to drop stored entries whose
 * processes no longer run.
 */
package com.bytedance.apm6.ee.cc;

import com.bytedance.apm6.task.Task;

public final class CleanupTask extends Task {
    final ProcessStateRecorder owner;

    public CleanupTask(ProcessStateRecorder owner) {
        super(300000L, 300000L);
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.removeDeadProcesses();
    }
}
