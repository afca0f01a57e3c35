package com.zx.a.runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

public class SdkUtils {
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
        return map.containsKey(key) ? map.get(key) : "";
    }

    public static boolean isNetworkAvailable(Context context, boolean z) {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            return activeNetworkInfo != null ? activeNetworkInfo.isAvailable() : false;
        } catch (Throwable th) {
            return z;
        }
    }

    public static boolean hasPermission(Context context, String str, boolean z) {
        boolean z2 = false;
        try {
            if (getPackageManager(context).checkPermission(str, context.getPackageName()) == 0) {
                z2 = true;
            }
            return z2;
        } catch (Throwable e) {
            try {
                ZxLog.Holder.INSTANCE.logger.delegate.log(4, null, null, e);
                return z;
            } catch (Throwable e1) {
                e1.printStackTrace();
                return z;
            }
        }
    }
}
