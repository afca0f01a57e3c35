/*
 * Stand-in for the vivo push SDK's cache of the push service's settings (obfuscated name "huren"), in a
 * SharedPreferences file.
 */
package com.vivo.push.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class huren {
    private final SharedPreferences preferences;

    private huren(Context context) {
        preferences = context.getSharedPreferences("vivo_push_cache", Context.MODE_PRIVATE);
    }

    public static huren juejin(Context context) {
        return new huren(context.getApplicationContext());
    }

    /** Clears the cache; what was cleared. */
    public String jueshi() {
        int count = preferences.getAll().size();
        preferences.edit().clear().apply();
        return "push cache cleared: " + count + " entries";
    }
}
