/*
 * Stand-in for the APMInsight crash SDK's report of its own errors (obfuscated name "huojian"): the log.
 */
package com.apm.insight;

import android.util.Log;

public class huojian {
    private static final huojian INSTANCE = new huojian();

    public static huojian huren() {
        return INSTANCE;
    }

    public void leiting(String tag, Throwable throwable) {
        Log.e(tag, "APMInsight caught", throwable);
    }
}
