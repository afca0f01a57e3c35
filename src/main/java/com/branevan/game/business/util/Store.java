/*
 * Writes the online time and the first-open time under keys from StorageKeys, using
 * GameBusinessSdk's context, which init must have set before either call.
 */
package com.branevan.game.business.util;

import com.branevan.game.business.api.GameBusinessSdk;
import com.branevan.game.utils.util.PrefsUtil;

import unnamed.StorageKeys;

/**
 * Stored play times.
 */
public class Store {

    public static void setOnlineTime(long time) {
        PrefsUtil.getPrefs(GameBusinessSdk.getContext()).putLong(StorageKeys.onlineTimeKey, time);
    }

    public static void setFirstOpenTime(long time) {
        PrefsUtil.getPrefs(GameBusinessSdk.getContext()).putLong(StorageKeys.firstOpenTimeKey, time);
    }
}
