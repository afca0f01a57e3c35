/*
 * Stand-in for the com.polestar.core ad framework's core (its obfuscated name "b"): the framework
 * is not to be had here. It answers from what the app handed AdCoreConfig.
 */
package com.polestar.core.adcore.core;

import android.app.Application;

public class b {
    private static final b INSTANCE = new b();

    public static b D() {
        return INSTANCE;
    }

    /** The Application. */
    public static Application s() {
        return AdCoreConfig.getApplication();
    }

    /** Whether the framework is in debug mode. */
    public static boolean a0() {
        return AdCoreConfig.isLogEnabled();
    }

    /** The framework's version name. */
    public static String F() {
        return "stand-in";
    }

    /** Whether installs after download-ad clicks are tracked. */
    public boolean r1() {
        return true;
    }

    /** The current ad strategy group; none here. */
    /** Whether the framework shows debug toasts. */
    public boolean q1() {
        return AdCoreConfig.isDebugToastEnabled();
    }

    /** The app's id (sid) at Baidu's ad service. */
    public String H() {
        return AdCoreConfig.getInstance().getBaiduAppSid();
    }

    /** The app's launch activity, as its package declares it; null when there is none. */
    public Class<?> j0() {
        Application app = AdCoreConfig.getApplication();
        android.content.Intent launch = app == null ? null : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            return launch == null ? null : Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public String E1() {
        return "";
    }
}
