/*
 * Stand-in for the com.polestar.core ad framework's AdCoreSettings: the app's id (sid) at Baidu's ad service, as
 * AdCoreConfig holds it.
 */
package com.polestar.core.adcore.core;

public class AdCoreSettings {
    private static final AdCoreSettings INSTANCE = new AdCoreSettings();

    public static AdCoreSettings getInstance() {
        return INSTANCE;
    }

    public String getBaiduAppSid() {
        return AdCoreConfig.getInstance().getBaiduAppSid();
    }
}
