/*
 * Stand-in for the com.polestar.core ad framework's AdCore: the app's id (sid) at Baidu's ad service, as
 * AdCoreConfig holds it.
 */
package com.polestar.core.adcore.core;

public class AdCore {
    private static final AdCore INSTANCE = new AdCore();

    public static AdCore getInstance() {
        return INSTANCE;
    }

    public String getAppSid() {
        return AdCoreConfig.getInstance().getBaiduAppSid();
    }
}
