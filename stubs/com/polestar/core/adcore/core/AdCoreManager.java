/*
 * Stand-in for the com.polestar.core ad framework's manager: debug mode follows the app's debuggable flag.
 */
package com.polestar.core.adcore.core;

public class AdCoreManager {
    private static final AdCoreManager INSTANCE = new AdCoreManager();

    public static AdCoreManager getInstance() {
        return INSTANCE;
    }

    public boolean isDebugMode() {
        return AdCoreConfig.isLogEnabled();
    }
}
