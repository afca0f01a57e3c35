/*
 * Stand-in for the com.polestar.core ad framework's module service: what the framework was set up with.
 */
package com.polestar.core.base.services;

import android.app.Application;

public interface IModuleSceneAdService {
    Application getApplication();

    boolean isDebug();

    boolean isOnlyPreInit();

    boolean isDisableAndroidId();

    String getPrdId();

    /** The framework's server: 1 its production servers, else its test servers. */
    int getNetMode();
}
