package com.zx.a.runtime;

import android.util.Log;

/**
 * The log delegate to use: the given one, else logcat.
 */
public class LogFactory {

    public static LogDelegate create(LogDelegate delegate) {
        if (delegate != null) {
            return delegate;
        }
        return (priority, tag, message, throwable) ->
                Log.println(priority, tag == null ? "zx" : tag, message + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
    }
}
