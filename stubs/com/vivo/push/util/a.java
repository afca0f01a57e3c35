/*
 * Stand-in for the vivo push SDK's log (obfuscated name "a"), on Android's log.
 */
package com.vivo.push.util;

import android.util.Log;

public class a {
    public static void huren(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void huojian(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    public static void yongshi(String msg) {
        Log.d("VivoPush", msg);
    }
}
