/*
 * Stand-in for the vivo push SDK's thread of callbacks (obfuscated name "kaierteren"): the main looper.
 */
package com.vivo.push;

import android.os.Handler;
import android.os.Looper;

public class kaierteren {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void leiting(Runnable runnable) {
        MAIN.post(runnable);
    }
}
