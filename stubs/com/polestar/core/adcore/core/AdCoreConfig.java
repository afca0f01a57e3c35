/*
 * Stand-in for the com.polestar.core ad framework's configuration holder: the ad framework is not
 * to be had here. It holds the Application that the app hands it at start.
 */
package com.polestar.core.adcore.core;

import android.app.Application;
import android.content.Context;

public class AdCoreConfig {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
