package com.zx.a.runtime;

/**
 * The SDK's messages, through ZxLog's writer.
 */
public class Logger2 {

    public static void log(String msg) {
        ZxLog.Holder.INSTANCE.logger.delegate.log(3, null, msg, null);
    }

    public static void info(String msg) {
        ZxLog.Holder.INSTANCE.logger.delegate.log(4, null, msg, null);
    }

    public static void error(String msg) {
        ZxLog.Holder.INSTANCE.logger.delegate.log(6, null, msg, null);
    }
}
