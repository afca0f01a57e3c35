/*
 * Stand-in for Tencent's MMKV key-value store: MMKV's native libraries are built for Android devices
 * only and do not load on this JVM, so each MMKV is a SharedPreferences file of the same ID. As in MMKV, a
 * getter gives its default where the key holds a value of another type.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV(context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        return get(key, String.class, defValue);
    }

    public MMKV putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public String decodeString(String key) {
        return get(key, String.class, null);
    }

    public int getInt(String key, int defValue) {
        return get(key, Integer.class, defValue);
    }

    public long decodeLong(String key, long defValue) {
        return get(key, Long.class, defValue);
    }

    private <T> T get(String key, Class<T> type, T defValue) {
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }
}
