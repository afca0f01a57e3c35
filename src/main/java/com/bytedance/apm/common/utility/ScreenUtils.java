/*
 * Reads screen dimensions and density from a Context's display metrics. Width and height are read
 * fresh on each call, while density and the "width*height" string are cached in statics after the
 * first successful read.
 */
package com.bytedance.apm.common.utility;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private static String cachedScreenSize = StringCodec.EMPTY;
    private static int cachedDensityDpi = -1;

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        } else {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return dm != null ? dm.heightPixels : 0;
        }
    }

    public static int getDensityDpi(Context context) {
        // -1 marks density as not yet read; with a null context before any read, -1 is returned.
        if (cachedDensityDpi == -1 && context != null) {
            cachedDensityDpi = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        }
        return cachedDensityDpi;
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        } else {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return dm != null ? dm.widthPixels : 0;
        }
    }

    public static String getScreenSize(Context context) {
        if (StringCodec.isEmpty(cachedScreenSize) && context != null) {
            int width = getScreenWidth(context);
            int height = getScreenHeight(context);
            // Caches only when both sides are positive, so 1080 and 2340 give "1080*2340";
            // otherwise the empty string is returned and later calls retry.
            if (width > 0 && height > 0) {
                cachedScreenSize = width + "*" + height;
            }
        }
        return cachedScreenSize;
    }

}
