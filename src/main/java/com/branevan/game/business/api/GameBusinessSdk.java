package com.branevan.game.business.api;

import android.app.Application;
import android.content.Context;

/**
 * Entry of the game business module: holds the application context and the settings that the
 * business code reads (cipher key, default channel, which game host serves the page).
 */
public class GameBusinessSdk {
    private static Context context;
    private static String cipherKey;
    private static String defaultChannel;
    private static boolean useGameHost;

    public static void init(Application application, String cipherKey, String defaultChannel, boolean useGameHost) {
        GameBusinessSdk.context = application;
        GameBusinessSdk.cipherKey = cipherKey;
        GameBusinessSdk.defaultChannel = defaultChannel;
        GameBusinessSdk.useGameHost = useGameHost;
    }

    public static Context getContext() {
        return context;
    }

    public static String getCipherKey() {
        return cipherKey;
    }

    public static String getDefaultChannel() {
        return defaultChannel;
    }

    public static boolean useGameHost() {
        return useGameHost;
    }
}
