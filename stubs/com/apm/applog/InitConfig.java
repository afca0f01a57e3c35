/*
 * Stand-in for the AppLog analytics SDK's init settings: the app id that an engine runs for.
 */
package com.apm.applog;

public class InitConfig {
    private final String appId;

    public InitConfig(String appId) {
        this.appId = appId;
    }

    /** The app id. */
    public String huren() {
        return appId;
    }
}
