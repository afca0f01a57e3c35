/*
 * A single shared instance that writes each message to Android's log at debug level under the
 * given tag.
 */
package unnamed;

import android.util.Log;

/**
 * Log of the ad load limits.
 */
public final class LimitLogger {
    private static final LimitLogger INSTANCE = new LimitLogger();

    public static LimitLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
