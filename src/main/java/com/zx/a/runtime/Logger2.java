/*
 * Sends messages at DEBUG, INFO or ERROR through the delegate of ZxLog's logger with a null tag,
 * which leaves the tag choice to that logger.
 */
package com.zx.a.runtime;

import android.util.Log;

/**
 * The SDK's messages, through ZxLog's writer.
 */
public class Logger2 {

    public static void log(String msg) {
        ZxLog.Holder.INSTANCE.logger.delegate.log(Log.DEBUG, null, msg, null);
    }

    public static void info(String msg) {
        ZxLog.Holder.INSTANCE.logger.delegate.log(Log.INFO, null, msg, null);
    }

    public static void error(String msg) {
        ZxLog.Holder.INSTANCE.logger.delegate.log(Log.ERROR, null, msg, null);
    }
}
