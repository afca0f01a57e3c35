/*
 * Extends the Android log sink so that every error message, with or without a throwable, is also
 * handed to LogRecorder after the normal log output.
 */
package com.bytedance.apm6.log;

import unnamed.Logger;

public final class LogForwarder extends Logger.AndroidLogSink {
    @Override
    public final void error(String tag, String msg) {
        // The base sink logs first, so if it throws, the record call is skipped; the overload
        // without a throwable records null.
        super.error(tag, msg);
        LogRecorder.record(tag, msg, null);
    }

    @Override
    public final void error(String tag, String msg, Throwable thr) {
        super.error(tag, msg, thr);
        LogRecorder.record(tag, msg, thr);
    }
}
