/*
 * Stand-in for the AppLog analytics SDK's instance per app id (obfuscated name "huren").
 */
package com.apm.applog;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class huren {
    private static final Map<String, huren> INSTANCES = new ConcurrentHashMap<>();
    private static volatile String firstAppId = "";
    private final String appId;

    private huren(String appId) {
        this.appId = appId;
    }

    public static huren a(String appId) {
        synchronized (INSTANCES) {
            if (INSTANCES.isEmpty()) {
                firstAppId = appId;
            }
            return INSTANCES.computeIfAbsent(appId, huren::new);
        }
    }

    /** The app id of the first instance made, "" before any. */
    public static String firstAppId() {
        return firstAppId;
    }

    /** Turns event verification on or off for an event. */
    public void v0(boolean enabled, String eventName) {
        Log.i("AppLog", appId + " event verify " + (enabled ? "on" : "off") + ": " + eventName);
    }
}
