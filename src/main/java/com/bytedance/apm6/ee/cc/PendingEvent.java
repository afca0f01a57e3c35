package com.bytedance.apm6.ee.cc;

import org.json.JSONObject;

import unnamed.Monitorable;

/**
 * An event held back until the monitor queue is enabled: its name and data.
 */
public final class PendingEvent implements Monitorable {
    public final String name;
    public final JSONObject data;

    public PendingEvent(String name, JSONObject data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public boolean isValid() {
        return name != null && !name.isEmpty() && data != null;
    }
}
