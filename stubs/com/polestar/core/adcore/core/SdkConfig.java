/*
 * Stand-in for the com.polestar.core ad framework's SdkConfig: the app's id (sid) at Baidu's ad service, as
 * AdCoreConfig holds it.
 */
package com.polestar.core.adcore.core;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public String getBaiduAppSid() {
        return AdCoreConfig.getInstance().getBaiduAppSid();
    }
}
