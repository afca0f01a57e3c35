/*
 * Stand-in for the APMInsight crash SDK's process helper (obfuscated name "huren"): whether this is the app's
 * main process.
 */
package com.apm.insight.l;

import android.app.Application;
import android.content.Context;

public class huren {
    public static boolean jueshi(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
