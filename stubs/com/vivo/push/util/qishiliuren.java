/*
 * Stand-in for the vivo push SDK's JSON helper (obfuscated name "qishiliuren"): a JSON object as a map of
 * strings.
 */
package com.vivo.push.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class qishiliuren {
    public static Map<String, String> huren(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }
}
