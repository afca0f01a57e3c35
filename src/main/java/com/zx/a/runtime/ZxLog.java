/*
 * Process-wide logging front end: a singleton sets up one LogWriter, and static helpers send
 * messages at fixed Android priorities straight to that writer's delegate with a null tag. Every
 * helper catches its own failure and prints the stack trace, so a logging call never throws to its
 * caller.
 */
package com.zx.a.runtime;

import android.util.Log;

public class ZxLog {
    public final LogWriter logger;

    /**
     * The instance is built on first access to Holder, and class initialization makes that
     * creation thread-safe.
     */
    public static class Holder {
        public static final ZxLog INSTANCE = new ZxLog();
    }

    /**
     * Sets the tag, prefix and file-log key, turns file logging off and sets the level to 1 before
     * the singleton is used.
     */
    public ZxLog() {
        logger = new LogWriter(Constants.DEFAULT);
        logger.setTag("zx_tag");
        logger.setFileLogKey("zx.fileLog");
        logger.setFileLogEnabled(false);
        logger.setPrefix("zx");
        logger.setLevel(1);
    }

    public static void logVerbose(String logStr) {
        try {
            // Calls the delegate directly rather than going through a LogWriter method.
            Holder.INSTANCE.logger.delegate.log(Log.VERBOSE, null, logStr, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void logWarn(String logStr) {
        try {
            Holder.INSTANCE.logger.delegate.log(Log.WARN, null, logStr, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void logError(String logStr, Throwable e) {
        try {
            Holder.INSTANCE.logger.delegate.log(Log.ERROR, null, logStr, e);
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same as the two-argument form with no message text, leaving the throwable to carry the
     * detail.
     */
    public static void logError(Throwable e) {
        try {
            Holder.INSTANCE.logger.delegate.log(Log.ERROR, null, null, e);
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }
}
