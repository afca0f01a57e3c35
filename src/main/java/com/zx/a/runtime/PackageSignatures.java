/*
 * Returns the signatures of the named package, or logs the error and returns null when the package
 * manager cannot find that package.
 */
package com.zx.a.runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class PackageSignatures {

    public static Signature[] getSignatures(Context context, String pkgName) {
        try {
            return SdkUtils.getPackageManager(context).getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            ZxLog.logError(e);
        }
        return null;
    }
}
