package com.branevan.game.business.util;

import android.content.Context;

import com.branevan.game.utils.util.PrefsUtil;

/**
 * The app's configuration values by key: the stored value, else the app's default (the string
 * resource "app_config_&lt;key&gt;"), else "".
 */
public class AppConfigUtil {
    private static final String PREFIX = "app_config_";

    public static String getValue(Context context, String key) {
        int id = context.getResources().getIdentifier(PREFIX + key, "string", context.getPackageName());
        String defValue = id == 0 ? "" : context.getString(id);
        return PrefsUtil.getPrefs(context).getString(PREFIX + key, defValue);
    }
}
