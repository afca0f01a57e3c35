package com.bytedance.apm6.ee.ee;

import android.os.SystemClock;

/**
 * The APM state machine: the activity that its states see restarts its idle time.
 */
public class ApmStateMachine {
    private volatile long lastActive = SystemClock.uptimeMillis();

    /** Some activity was seen: the idle time starts again. */
    public void markActive() {
        lastActive = SystemClock.uptimeMillis();
    }
}
