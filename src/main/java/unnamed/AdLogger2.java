/*
 * Sends log lines to logcat at debug, info, warn or error level, but only while AdCoreConfig
 * reports logging enabled; otherwise every call does nothing.
 */
package unnamed;

import android.util.Log;

import com.polestar.core.adcore.core.AdCoreConfig;

/**
 * The ad code's log: written to logcat while the ad framework's log is on (a debuggable app).
 */
public class AdLogger2 {

    public static boolean isDebugMode() {
        return AdCoreConfig.isLogEnabled();
    }

    public static void debug(String tag, String msg) {
        if (isDebugMode()) {
            // String.valueOf turns a null tag or message into the text "null", so Log never
            // receives a null argument.
            Log.d(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (isDebugMode()) {
            Log.i(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (isDebugMode()) {
            Log.w(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (isDebugMode()) {
            Log.e(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void error(String tag, Throwable throwable) {
        if (isDebugMode()) {
            // The throwable is passed twice: its text becomes the message, and the third argument
            // adds its stack trace.
            Log.e(String.valueOf(tag), String.valueOf(throwable), throwable);
        }
    }
}
