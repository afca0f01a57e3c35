package com.zx.a.runtime;

/**
 * Where a log line goes, at an android.util.Log priority.
 */
public interface LogDelegate {
    void log(int priority, String tag, String message, Throwable throwable);
}
