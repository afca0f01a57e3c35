/*
 * Stand-in for the APMInsight crash SDK's thread collector (obfuscated name "qishiliuren"): it adds the main
 * thread's stack to a report.
 */
package com.apm.insight.l;

import android.content.Context;
import android.os.Looper;

import com.apm.insight.entity.huren;

public class qishiliuren {
    public static void huren(huren entity, Object extra, Context context) {
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            stack.append("at ").append(element).append('\n');
        }
        entity.machi("mainStackFromTrace", stack.toString());
    }
}
