package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id of a debug build: a random id made once for each product and kept.
 */
public class DebugDeviceIdHelper {

    public static String getDeviceId(Context context, String prdId) {
        SharedPreferences prefs = context.getSharedPreferences("debug_device_id", Context.MODE_PRIVATE);
        String id = prefs.getString(prdId, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(prdId, id).apply();
        }
        return id;
    }
}
