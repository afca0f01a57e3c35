/*
 * Deprecated helpers: one forwards non-empty strings to CustomReporter, the other constructs a
 * JSONObject.
 */
package com.bytedance.cc.cc.cc.cc;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Old interface
 */
@Deprecated
public final class LegacyUtils {
    /**
     * 上报该字符串
     */
    public static void report(String data) {
        // TextUtils.isEmpty covers both null and "", so neither reaches the reporter.
        if (!TextUtils.isEmpty(data)) {
            CustomReporter.reportData(data);
        }
    }

    public static void init() {
        // The new object is discarded, and any Throwable is swallowed so init never throws.
        try {
            new JSONObject();
        } catch (Throwable ignore) {

        }
    }
}
