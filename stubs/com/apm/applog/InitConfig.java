/*
 * Stand-in for the AppLog analytics SDK's init settings: the app id that an engine runs for, its channel and
 * version.
 */
package com.apm.applog;

public class InitConfig {
    private final String appId;
    private final String channel;
    private final String version;

    public InitConfig(String appId) {
        this(appId, "", "");
    }

    public InitConfig(String appId, String channel, String version) {
        this.appId = appId;
        this.channel = channel;
        this.version = version;
    }

    /** The app id. */
    public String huren() {
        return appId;
    }

    /** The channel. */
    public String a() {
        return channel;
    }

    /** The app version. */
    public String huixiong() {
        return version;
    }
}
