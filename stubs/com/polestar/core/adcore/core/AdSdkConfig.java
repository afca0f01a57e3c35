/*
 * Stand-in for the com.polestar.core ad framework's AdSdkConfig: the app's id (sid) at Baidu's ad service, as
 * AdCoreConfig holds it.
 */
package com.polestar.core.adcore.core;

public class AdSdkConfig {
    private static final AdSdkConfig INSTANCE = new AdSdkConfig();

    public static AdSdkConfig getInstance() {
        return INSTANCE;
    }

    public String getAppSid() {
        return AdCoreConfig.getInstance().getBaiduAppSid();
    }
}
