/*
 * Stand-in for the APMInsight crash SDK's debug log (obfuscated name "xiaoniu").
 */
package com.apm.insight.l;

import android.util.Log;

public class xiaoniu {
    public static void huren(String message) {
        Log.d("apminsight", message);
    }
}
