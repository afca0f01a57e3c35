/*
 * Stand-in for the com.polestar.core ad framework's statistics helpers (obfuscated member names).
 */
package com.polestar.core.sensorsdata;

import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class StatisticsDataAUtils {

    /** The operating system's name. */
    public static String huren() {
        return "Android";
    }

    /** The screen's width as the device is held upright, from the display's rotation and size. */
    public static int leiting(int rotation, int width, int height) {
        return isTurned(rotation) ? height : width;
    }

    /** The screen's height as the device is held upright. */
    public static int huojian(int rotation, int width, int height) {
        return isTurned(rotation) ? width : height;
    }

    private static boolean isTurned(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /** Copies every key of source into target. */
    public static void laoying(JSONObject source, JSONObject target) {
        if (source == null || target == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
