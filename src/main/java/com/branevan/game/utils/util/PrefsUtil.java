/*
 * Wraps the SharedPreferences file game_prefs in private mode, with typed getters that take a
 * default and setters that each write one key.
 */
package com.branevan.game.utils.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store on SharedPreferences.
 */
public class PrefsUtil {
    private static final String NAME = "game_prefs";
    private final SharedPreferences prefs;

    private PrefsUtil(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new wrapper, but Android hands back the same SharedPreferences object for
     * the same name, so all wrappers see the same data.
     */
    public static PrefsUtil getPrefs(Context context) {
        return new PrefsUtil(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply changes the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value; the same holds for each setter here.
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
