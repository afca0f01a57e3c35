/*
 * Routes tag-and-message log calls through one replaceable static sink, which defaults to an
 * Android logcat sink. Each static method reads the sink into a local once and skips the call when
 * it is null, so setting null silences all output. The default sink also checks LogSwitch on every
 * call and writes nothing when it is disabled.
 */
package unnamed;

import android.util.Log;

/**
 * Android 日志输出,支持自定义的 sink
 */
public final class Logger {

    private static LogSink sink = new AndroidLogSink();

    /**
     * 注入自定义的 sink
     */
    public static void setSink(LogSink sink) {
        // Passing null turns logging off; the previous sink is simply dropped.
        Logger.sink = sink;
    }

    public static void debug(String tag, String msg) {
        // Read once into a local so a setSink(null) between the null check and the call cannot
        // cause a NullPointerException.
        LogSink current = sink;
        if (current != null)
            current.debug(tag,msg);
    }

    public static void info(String tag, String msg) {
        LogSink current = sink;
        if (current != null)
            current.info(tag,msg);
    }

    public static void warn(String tag, String msg, Throwable throwable) {
        LogSink current = sink;
        if (current != null)
            current.warn(tag,msg,throwable);
    }

    public static void warn(String tag, String msg) {
        LogSink current = sink;
        if (current != null)
            current.warn(tag,msg);
    }

    public static void error(String tag, String msg) {
        LogSink current = sink;
        if (current != null)
            current.error(tag,msg);
    }

    public static void error(String tag, String msg,Throwable throwable) {
        LogSink current = sink;
        if (current != null)
            current.error(tag,msg,throwable);
    }

    // Android logger wrapper, Android 日志使用 logcat 工具输出
    public static class AndroidLogSink implements LogSink {

        @Override
        public final void debug(String tag, String msg) {
            // LogSwitch is consulted on each call, so toggling it takes effect immediately without
            // replacing the sink.
            if (LogSwitch.isEnabled()){
                Log.d(tag, msg);
            }

        }

        @Override
        public final void warn(String tag, String msg, Throwable throwable) {
            if (LogSwitch.isEnabled()){
                // Passing the throwable to Log.w appends its stack trace to the logcat entry.
                Log.w(tag, msg, throwable);
            }

        }
        @Override
        public final void warn(String tag, String msg) {
            if (LogSwitch.isEnabled()){
                Log.w(tag, msg);
            }

        }

        @Override
        public void error(String tag, String msg, Throwable throwable) {
            if (LogSwitch.isEnabled()){
                Log.e(tag, msg, throwable);
            }
        }

        @Override
        public void error(String tag, String msg) {
            if (LogSwitch.isEnabled()){
                Log.e(tag, msg);
            }

        }
        @Override
        public final void info(String tag,String msg)
        {
            if (LogSwitch.isEnabled()){
                Log.i(tag, msg);
            }
        }
    }
}
