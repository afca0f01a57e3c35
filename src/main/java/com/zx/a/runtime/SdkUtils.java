/*
 * Static helpers: a cached PackageManager, a map lookup that falls back to an empty string, and
 * checks for network availability and for a granted permission that return a caller-given default
 * when the system call throws.
 */
package com.zx.a.runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

public class SdkUtils {
    /**
     * Filled on first use from whichever context is passed first; later calls reuse it whatever
     * context they get.
     */
    public static PackageManager packageManager;
    public static SdkConfig config;

    @Java2C.Method2C
    public static native SdkConfig b(Context context);

    @Java2C.Method2C
    public static native String b();

    public static PackageManager getPackageManager(Context context) {
        if (packageManager == null) {
            packageManager = context.getPackageManager();
        }
        return packageManager;
    }

    @Java2C.Method2C
    public static native String a();

    @Java2C.Method2C
    public static native String a(String value);

    public static String getMapValue(HashMap<String, String> map, String key) {
        // A missing key gives ""; a key mapped to null still returns null.
        return map.containsKey(key) ? map.get(key) : "";
    }

    public static boolean isNetworkAvailable(Context context, boolean defaultValue) {
        try {
            // No active network yields false, not the default; the default is used only when the
            // lookup throws, for example without the network-state permission.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            return activeNetworkInfo != null ? activeNetworkInfo.isAvailable() : false;
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    public static boolean hasPermission(Context context, String permission, boolean defaultValue) {
        boolean granted = false;
        try {
            // The permission is checked for this app's own package.
            if (getPackageManager(context).checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
            return granted;
        } catch (Throwable e) {
            try {
                // The error is logged at INFO level through the shared ZxLog writer; if logging
                // itself fails, the stack trace is printed and the default is still returned.
                ZxLog.Holder.INSTANCE.logger.delegate.log(Log.INFO, null, null, e);
                return defaultValue;
            } catch (Throwable e1) {
                e1.printStackTrace();
                return defaultValue;
            }
        }
    }
}
