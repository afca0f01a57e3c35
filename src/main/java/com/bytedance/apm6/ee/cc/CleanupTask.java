package com.bytedance.apm6.ee.cc;

import com.bytedance.apm6.util.timer.PeriodicTask;

public final class CleanupTask extends PeriodicTask {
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
