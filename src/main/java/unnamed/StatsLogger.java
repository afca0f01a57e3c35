package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * The statistics SDK's debug log of what it sends.
 */
public final class StatsLogger {
    public static void log(String tag, String method, JSONObject data) {
        Log.d(tag, method + ": " + data);
    }
}
