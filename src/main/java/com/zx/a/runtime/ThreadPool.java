/*
 * One shared fixed pool of two threads, reached through Holder.INSTANCE and created on first use
 * of Holder. Threads are named zx-1, zx-2 and on from a process-wide counter, and any further
 * tasks wait in the queue.
 */
package com.zx.a.runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK's worker threads.
 */
public class ThreadPool {
    public static final AtomicInteger counter = new AtomicInteger();

    public static final class Holder {
        public static final ThreadPool INSTANCE = new ThreadPool();
    }

    public final ExecutorService executor = Executors.newFixedThreadPool(2,
            runnable -> new Thread(runnable, "zx-" + counter.incrementAndGet()));
}
