/*
 * Stand-in for the AppLog analytics SDK's instance per app id (obfuscated name "huren").
 */
package com.apm.applog;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class huren {
    private static final Map<String, huren> INSTANCES = new ConcurrentHashMap<>();
    private static volatile String firstAppId = "";
    /** The SDK's count of events per session, 0 until set. */
    public static int huojian_3;
    private final String appId;
    /** The events sent through G, as name and parameters. */
    public final List<Object[]> sentEvents = new ArrayList<>();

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

    /** The user's unique id. */
    public String n() {
        return "";
    }

    /** The ssid. */
    public String i() {
        return "";
    }

    /** The A/B test version. */
    public String kaituozhe() {
        return "";
    }

    /** Sends an event with its parameters. */
    public void G(String event, Bundle params) {
        sentEvents.add(new Object[]{event, params});
    }

    /** The header that the events of this app id carry. */
    public Map<String, String> h() {
        Map<String, String> header = new HashMap<>();
        header.put("aid", appId);
        return header;
    }
}
