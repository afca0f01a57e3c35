/*
 * Stand-in for the ByteDance APM SDK's task runner (obfuscated name "huren"): runs each task on one worker thread.
 */
package com.bytedance.dd.cc.cc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class huren {
    private static final huren INSTANCE = new huren();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static huren huojian() {
        return INSTANCE;
    }

    public void huren(juejin task) {
        worker.execute(task);
    }
}
