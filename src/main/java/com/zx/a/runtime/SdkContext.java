package com.zx.a.runtime;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's context: the app it runs in and its storage of values by number.
 */
public class SdkContext {

    public static final class Holder {
        public static final SdkContext INSTANCE = new SdkContext();
    }

    public final Storage storage = new Storage();
    private Context context;

    public void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** Values by number; those put to persist are kept in the app's preferences once it is set. */
    public final class Storage {
        private static final int KEY_AUTH_STATUS = 1;
        private final Map<Integer, String> values = new HashMap<>();

        public synchronized String get(int key) {
            if (!values.containsKey(key) && context != null) {
                values.put(key, prefs().getString(String.valueOf(key), null));
            }
            return values.get(key);
        }

        public synchronized void put(int key, String value, boolean persist) {
            values.put(key, value);
            if (persist && context != null) {
                prefs().edit().putString(String.valueOf(key), value).apply();
            }
        }

        public void setAuthStatus(int status) {
            put(KEY_AUTH_STATUS, String.valueOf(status), true);
        }

        public String getAuthStatus() {
            return get(KEY_AUTH_STATUS);
        }

        private SharedPreferences prefs() {
            return context.getSharedPreferences("zx_sdk", Context.MODE_PRIVATE);
        }
    }
}
