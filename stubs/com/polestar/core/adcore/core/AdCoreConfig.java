/*
 * Stand-in for the com.polestar.core ad framework's configuration holder: the ad framework is not
 * to be had here. It holds what the app hands it at start (the Application, its channel and the
 * server's address) and sets up the key-value store the framework keeps.
 */
package com.polestar.core.adcore.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.tencent.mmkv.MMKV;

public class AdCoreConfig {
    private static Application application;
    private static String channel;
    private static Config config;
    private static String baseUrl;
    private static String baiduAppSid;
    private static AdCoreParams params = new AdCoreParams(null, null, null);
    private static final User user = new User();
    private static final AdCoreConfig INSTANCE = new AdCoreConfig();

    public static void init(Application app, String appChannel) {
        application = app;
        channel = appChannel;
        MMKV.initialize(app);
    }

    public static AdCoreConfig getInstance() {
        return INSTANCE;
    }

    /** The setting of the app's id (sid) at Baidu's ad service. */
    public static void setBaiduAppSid(String sid) {
        baiduAppSid = sid;
    }

    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    public String getSid() {
        return baiduAppSid;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static String getAppKey() {
        return com.polestar.core.base.net.AppKeyUtils.getAppKey(application);
    }

    public static String getChannel() {
        return channel;
    }

    /** The setting that names the framework's server. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** The start parameters the app gives the framework. */
    public static void setParams(AdCoreParams adCoreParams) {
        params = adCoreParams;
    }

    public static AdCoreParams getParams() {
        return params;
    }

    public static String getQueryKey() {
        return params.getQueryKey();
    }

    public static User getUser() {
        return user;
    }

    public static void setCdid(String cdid) {
        user.cdid = cdid;
    }

    /** Debug toasts show in a debuggable app. */
    public static boolean isDebugToastEnabled() {
        return isLogEnabled();
    }

    /** The framework's remote configuration; null until the server has sent one. */
    public static Config getConfig() {
        return config;
    }

    /** The framework logs in a debuggable app. */
    public static boolean isLogEnabled() {
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static class Config {
        private final String configChannel;

        public Config(String configChannel) {
            this.configChannel = configChannel;
        }

        public String getConfigChannel() {
            return configChannel;
        }
    }

    /** The framework's user: the device's CDID once known. */
    public static class User {
        private String cdid;

        public String getCdid() {
            return cdid;
        }
    }
}
