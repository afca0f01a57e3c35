package com.zx.a.runtime;

/**
 * A log that decides which levels it writes.
 */
public interface Logger {
    void log(int priority, String tag, String message, Throwable throwable);

    boolean isLoggable(int level, String tag);
}
