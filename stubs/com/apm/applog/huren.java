/*
 * Stand-in for the AppLog analytics SDK's instance per app id (obfuscated name "huren").
 */
package com.apm.applog;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class huren {
    private static final Map<String, huren> INSTANCES = new ConcurrentHashMap<>();
    private final String appId;

    private huren(String appId) {
        this.appId = appId;
    }

    public static huren a(String appId) {
        return INSTANCES.computeIfAbsent(appId, huren::new);
    }

    /** Turns event verification on or off for an event. */
    public void v0(boolean enabled, String eventName) {
        Log.i("AppLog", appId + " event verify " + (enabled ? "on" : "off") + ": " + eventName);
    }
}
