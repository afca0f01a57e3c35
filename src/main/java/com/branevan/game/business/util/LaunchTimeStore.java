/*
 * Reads and writes the first-launch time in the shared preferences through the context that
 * GameBusinessSdk.init stored, so init must run before either call.
 */
package com.branevan.game.business.util;

import com.branevan.game.business.api.GameBusinessSdk;
import com.branevan.game.utils.util.PrefsUtil;

/**
 * The time of the app's first launch; 0 until one is recorded.
 */
public class LaunchTimeStore {
    private static final String KEY_FIRST_LAUNCH_TIME = "first_launch_time";

    public static long getFirstLaunchTime() {
        return PrefsUtil.getPrefs(GameBusinessSdk.getContext()).getLong(KEY_FIRST_LAUNCH_TIME, 0L);
    }

    public static void setFirstLaunchTime(long time) {
        PrefsUtil.getPrefs(GameBusinessSdk.getContext()).putLong(KEY_FIRST_LAUNCH_TIME, time);
    }
}
