/*
 * Stand-in for the com.polestar.core ad framework's app-key helper: the key is the manifest's
 * meta-data "APP_KEY", which this app does not carry.
 */
package com.polestar.core.base.net;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppKeyUtils {

    public static String getAppKey(Application application) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("APP_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
