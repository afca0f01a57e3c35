/*
 * Builds a new map on each call with the OS name and with the release, brand and model from Build,
 * so callers may change it freely.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The device parameters that every statistics event carries.
 */
public final class CommonParams {
    public static Map<String, Object> get() {
        Map<String, Object> params = new HashMap<>();
        params.put("os", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("device_brand", Build.BRAND);
        params.put("device_model", Build.MODEL);
        return params;
    }
}
