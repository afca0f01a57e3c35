/*
 * Funnels static logging calls through a replaceable LogDelegate, by default a singleton backed by
 * Android Log. Each public logging method drops the call when its message (and throwable, in the
 * three-argument forms) is null, then asks the delegate whether the level passes before
 * forwarding. The shared static logLevel, INFO unless setLogLevel changes it, is the threshold
 * that the default isLoggable and isDebugEnabled compare against. setLogDelegate swaps the target
 * for all later calls.
 */
package com.bytedance.apm.common.utility;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    /**
     * The Holder class defers creating the AndroidLogger until getInstance first runs, which this
     * initializer triggers during Logger class initialization.
     */
    private static LogDelegate delegate = AndroidLogger.getInstance();//新建log打印对象 androidLogger 单例

    /**
     * Every method here is a no-op, so a subclass overrides only the levels it wants to emit and
     * the rest are silently dropped.
     */
    public static abstract class LogDelegate {
        public void logI(String tag, String msg) {
        }

        public void logE(String tag, String msg) {
        }

        public void logD(String tag, String msg) {
        }

        public void logW(String tag, String msg) {
        }

        public void logV(String tag, String msg) {
        }

        public void logK(String tag, String msg) {
        }

        public void logI(String tag, String msg, Throwable tr) {
        }

        public void logE(String tag, String msg, Throwable tr) {
        }

        public void logD(String tag, String msg, Throwable tr) {
        }

        public void logW(String tag, String msg, Throwable tr) {
        }

        public void logV(String tag, String msg, Throwable tr) {
        }

        /**
         * interface to check whether the log level is level or higher.
         *
         * @param level 日志等级在这里定义
         * @return whether the log level is level or higher.
         */
        public boolean isLoggable(int level) {
            // Uses Android Log constants, which rise from VERBOSE to ERROR; with the default INFO
            // threshold, isLoggable(Log.DEBUG) is false and isLoggable(Log.WARN) is true.
            return getLogLevel() <= level;
        }
    }

    /**
     * Does not override logK, so messages from logKernel produce no output through this delegate.
     */
    private static final class AndroidLogger extends LogDelegate {
        static AndroidLogger getInstance() {
            return Holder.INSTANCE;
        }

        @Override
        public void logI(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void logE(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public void logD(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void logW(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void logV(String tag, String msg) {
            Log.v(tag, msg);
        }

        @Override
        public void logI(String tag, String msg, Throwable tr) {
            Log.i(tag, msg, tr);
        }

        @Override
        public void logE(String tag, String msg, Throwable tr) {
            Log.e(tag, msg, tr);
        }

        @Override
        public void logD(String tag, String msg, Throwable tr) {
            Log.d(tag, msg, tr);
        }

        @Override
        public void logW(String tag, String msg, Throwable tr) {
            Log.w(tag, msg, tr);
        }

        @Override
        public void logV(String tag, String msg, Throwable tr) {
            Log.v(tag, msg, tr);
        }

        private static class Holder {
            private static final AndroidLogger INSTANCE = new AndroidLogger();
        }

    }

    public static void setLogDelegate(LogDelegate newDelegate) {
        delegate = newDelegate;
    }

    /**
     * Threshold read by the default isLoggable and by isDebugEnabled; it holds an Android Log
     * level constant, INFO by default.
     */
    private static int logLevel = Log.INFO;

    //日志输出最低限制
    public static void setLogLevel(int logLevel) {
        // Takes effect on the next logging call, since isLoggable and isDebugEnabled read the
        // field each time.
        Logger.logLevel = logLevel;
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg, Throwable tr) {
        // Returns early only when both are null, so a throwable with no message is still logged.
        if (msg == null && tr == null) {
            return;
        }
        if (delegate.isLoggable(Log.INFO)) {
            delegate.logI(tag, msg, tr);
        }
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.logD(tag, msg);
        }
    }

    /**
     * 打印 verbose 日志
     *
     * @param msg 日志信息
     */
    public static void verbose(String msg) {
        verbose(TAG, msg);
    }

    /**
     * 打印 warning 日志
     *
     * @param msg 日志信息
     */
    public static void warn(String msg) {
        warn(TAG, msg);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (msg == null && tr == null) {
            return;
        }
        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.logD(tag, msg, tr);
        }
    }

    public static void error(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.logE(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (msg == null && tr == null) {
            return;
        }
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.logE(tag, msg, tr);
        }
    }

    public static void info(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (delegate.isLoggable(Log.INFO)) {
            delegate.logI(tag, msg);
        }
    }


    public static void verbose(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.logV(tag, msg);
        }
    }

    /**
     * 打印verbose日志，并且打印throwable的调用栈
     *
     * @param tag TAG
     * @param msg 日志信息
     */
    public static void verbose(String tag, String msg, Throwable tr) {
        if (msg == null && tr == null) {
            return;
        }
        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.logV(tag, msg, tr);
        }
    }

    public static void warn(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (delegate.isLoggable(Log.WARN)) {
            delegate.logW(tag, msg);
        }
    }

    /**
     * 打印warning日志，并且打印throwable的调用栈
     *
     * @param tag TAG
     * @param msg 日志信息
     */
    public static void warn(String tag, String msg, Throwable tr) {
        if (msg == null && tr == null) {
            return;
        }
        if (delegate.isLoggable(Log.WARN)) {
            delegate.logW(tag, msg, tr);
        }
    }

    /**
     * Reads logLevel directly rather than asking the delegate, so a delegate that overrides
     * isLoggable does not change this result.
     */
    public static boolean isDebugEnabled() {
        return logLevel <= Log.DEBUG;
    }

    /**
     * 不带LogTag
     */
    @Deprecated
    public static void logKernel(String msg) {
        logKernel(TAG, msg);
    }

    @Deprecated
    public static void logKernel(String tag, String msg) {
        // Unlike the other logging methods, there is no null check on msg here.
        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.logK(tag, msg);
        }
    }

    public static void logThrowable(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        // The stack trace goes to standard error regardless of level; the wrapped copy is logged
        // only when the threshold is DEBUG or lower.
        throwable.printStackTrace();
        if (isDebugEnabled()) {
            // Wrapping in a RuntimeException makes getStackTraceString print this call site
            // followed by the original throwable as its cause.
            error(android.util.Log.getStackTraceString(new RuntimeException("Error! Now in debug, we alert to you to correct it !", throwable)));
        }
    }

    public static void logIllegalState(String desc) {
        if (isDebugEnabled()) {
            error(android.util.Log.getStackTraceString(new IllegalStateException(desc)));
        }
    }

    public static void logCallerStack(String tag, int max) {
        try {
            // Throwing and catching captures the current call stack; frame 0 is logCallerStack
            // itself.
            throw new Exception();
        } catch (Exception e) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            StringBuilder stringBuilder = new StringBuilder();
            int len = Math.min(max, stackTraceElements.length);
            // Starts at frame 1 to skip this method, so at most max minus one frames are printed:
            // max 5 prints frames 1 to 4, each on its own line.
            for (int i = 1; i < len; i++) {
                if (i > 1) {
                    stringBuilder.append("\n");
                }

                stringBuilder.append(simpleClassName(stackTraceElements[i].getClassName())).append(".").append(stackTraceElements[i].getMethodName());
            }

            // Emitted at verbose level, so with the default delegate nothing appears unless the
            // threshold is VERBOSE.
            verbose(tag, stringBuilder.toString());
        }

    }

    public static int getLogLevel() {
        return logLevel;
    }

    private static String simpleClassName(String className) {
        int index = className.lastIndexOf('.');
        // Returns the text after the last dot, so com.example.Foo becomes Foo; a name without a
        // dot is returned unchanged.
        return index < 0 ? className : className.substring(index + 1);
    }
}
