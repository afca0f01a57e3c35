package com.bytedance.cc.cc.cc.cc;

import org.json.JSONObject;

import unnamed.BackgroundExecutor;
import unnamed.CustomEvent;
import unnamed.EventManager;

/**
 * Sends custom logs to the APM event manager as custom events.
 */
public final class CustomReporter {
    private static final CustomReporter INSTANCE = new CustomReporter();

    public static CustomReporter getInstance() {
        return INSTANCE;
    }

    public static void reportData(String data) {
        INSTANCE.sendLog("custom", data, null, false);
    }

    /** Posts the log at once when sync, else on the background thread. */
    public void sendLog(String tag, String message, JSONObject extra, boolean sync) {
        final CustomEvent event = new CustomEvent(tag, message, extra);
        if (sync) {
            EventManager.getInstance().post(event);
        } else {
            BackgroundExecutor.getInstance().execute(() -> EventManager.getInstance().post(event));
        }
    }
}
