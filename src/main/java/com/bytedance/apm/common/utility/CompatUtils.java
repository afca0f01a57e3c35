/*
 * Routes background setting and total-memory lookup through one implementation chosen once, in the
 * static initializer, from the running API level. Callers use the two static methods, which
 * forward to IMPL; API 16 and later get Api16Impl, older releases get the base class.
 */
package com.bytedance.apm.common.utility;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class CompatUtils {

    private static CompatImpl IMPL;

    static {
        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion >= 16) {
            IMPL = new Api16Impl();
        } else {
            IMPL = new CompatImpl();
        }
    }

    private static class CompatImpl {
        public void setBackground(View view, Drawable drawable) {
            view.setBackgroundDrawable(drawable);
        }

        public long getTotalMemory(ActivityManager.MemoryInfo outInfo) {
            // Before API 16 total memory is reported as 0, so callers get 0 rather than a real
            // size.
            return 0;
        }
    }

    @TargetApi(16)
    private static class Api16Impl extends CompatImpl {

        @Override
        public void setBackground(View view, Drawable drawable) {
            try {
                view.setBackground(drawable);
            } catch (Throwable t) {
                // If the API 16 setter throws, this falls back to the older setter.
                view.setBackgroundDrawable(drawable);
            }
        }

        @Override
        public long getTotalMemory(ActivityManager.MemoryInfo outInfo) {
            return outInfo.totalMem;
        }
    }

    public static void setBackground(View view, Drawable drawable) {
        IMPL.setBackground(view, drawable);
    }

    public static long getTotalMemory(ActivityManager.MemoryInfo outInfo) {
        return IMPL.getTotalMemory(outInfo);
    }
}
