/*
 * Stand-in for the com.polestar.core ad framework's statistics controller (its obfuscated name "b"):
 * its statistics server is not to be had here. It records each event it is given.
 */
package com.polestar.core.adcore.ad.controller;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static final b INSTANCE = new b();
    private final List<String> events = new ArrayList<>();
    private final List<JSONObject> params = new ArrayList<>();

    public static b huojian(Context context) {
        return INSTANCE;
    }

    /** Sends one statistics event. */
    public void huren(String event, JSONObject eventParams) {
        events.add(event);
        params.add(eventParams);
    }

    public List<String> getEvents() {
        return events;
    }

    public List<JSONObject> getParams() {
        return params;
    }
}
