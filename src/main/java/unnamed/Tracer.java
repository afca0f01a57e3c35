package unnamed;

import android.util.Log;

/**
 * Trace log of the anti-addiction checks.
 */
public class Tracer {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void trace(String tag, String msg) {
        Log.v(tag, msg);
    }
}
