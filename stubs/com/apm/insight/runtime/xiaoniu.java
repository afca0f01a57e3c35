/*
 * Stand-in for the APMInsight crash SDK's worker thread (obfuscated name "xiaoniu").
 */
package com.apm.insight.runtime;

import android.os.Handler;
import android.os.HandlerThread;

public class xiaoniu {
    private static xiaoniu instance;
    private final Handler handler;

    private xiaoniu() {
        HandlerThread thread = new HandlerThread("apminsight-worker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized xiaoniu huojian() {
        if (instance == null) {
            instance = new xiaoniu();
        }
        return instance;
    }

    /** Runs the task on the worker thread. */
    public void laoying(Runnable task) {
        handler.post(task);
    }

    public Handler huren() {
        return handler;
    }

    /** Runs the task on the worker thread after the delay. */
    public void yongshi(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
