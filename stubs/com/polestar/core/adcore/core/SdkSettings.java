/*
 * Stand-in for the com.polestar.core ad framework's settings: debug mode follows the app's debuggable flag.
 */
package com.polestar.core.adcore.core;

public class SdkSettings {
    public static boolean isDebugMode() {
        return AdCoreConfig.isLogEnabled();
    }
}
