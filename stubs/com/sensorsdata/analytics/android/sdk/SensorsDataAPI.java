/*
 * Stand-in for the SensorsData analytics SDK's API: an analytics service that is not to be had here.
 * It keeps the super properties it is given and hands them back.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private final JSONObject superProperties = new JSONObject();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void registerSuperProperties(JSONObject properties) {
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                superProperties.put(key, properties.get(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public JSONObject getSuperProperties() {
        return superProperties;
    }
}
