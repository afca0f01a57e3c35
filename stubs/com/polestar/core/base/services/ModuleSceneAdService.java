/*
 * Stand-in for the com.polestar.core ad framework's module service: it answers from what the app
 * handed AdCoreConfig; the framework is fully set up, the Android ID is allowed no product id is set and the
 * production servers are used.
 */
package com.polestar.core.base.services;

import android.app.Application;

import com.polestar.core.adcore.core.AdCoreConfig;

class ModuleSceneAdService implements IModuleSceneAdService {

    @Override
    public Application getApplication() {
        return AdCoreConfig.getApplication();
    }

    @Override
    public boolean isDebug() {
        return AdCoreConfig.isLogEnabled();
    }

    @Override
    public boolean isOnlyPreInit() {
        return false;
    }

    @Override
    public boolean isDisableAndroidId() {
        return false;
    }

    @Override
    public String getPrdId() {
        return "";
    }

    @Override
    public int getNetMode() {
        return 1;
    }
}
