package unnamed;

import android.util.Log;

/**
 * Log of the web page's local resource serving.
 */
public class LocalResLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
