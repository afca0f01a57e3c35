/*
 * Stand-in for the APMInsight crash SDK's crash report (obfuscated name "huren"): its JSON body.
 */
package com.apm.insight.entity;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class huren {
    private final JSONObject json = new JSONObject();

    /** A report of this crash text, made at this time. */
    public static huren leiting(long time, Context context, String crashInfo) {
        huren entity = new huren();
        entity.machi("crash_time", time);
        entity.machi("data", crashInfo);
        entity.machi("package", context.getPackageName());
        return entity;
    }

    /** Puts the map's entries into the JSON object. */
    public static void lanwang(JSONObject target, Map<? extends String, ? extends String> map) {
        for (Map.Entry<? extends String, ? extends String> entry : map.entrySet()) {
            try {
                target.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
                // a null key is left out
            }
        }
    }

    public JSONObject o() {
        return json;
    }

    public void machi(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a null key is left out
        }
    }

    /** Sets the report's header. */
    public void laoying(Header header) {
        machi("header", header.json());
    }
}
