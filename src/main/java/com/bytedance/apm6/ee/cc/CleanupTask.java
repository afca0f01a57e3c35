package com.bytedance.apm6.ee.cc;

import com.bytedance.apm6.task.Task;

public final class CleanupTask extends Task {
    final ProcessStateRecorder owner;

    public CleanupTask(ProcessStateRecorder outer) {
        super(300000L, 300000L);
        owner = outer;
    }

    @Override
    public final void run() {
        owner.removeDeadProcesses();
    }
}
