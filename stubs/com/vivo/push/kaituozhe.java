/*
 * Stand-in for the vivo push SDK's carrier of a command (obfuscated name "kaituozhe"), on a Bundle.
 */
package com.vivo.push;

import android.os.Bundle;

public class kaituozhe {
    private final Bundle bundle = new Bundle();

    /** Puts a string. */
    public void kaituozhe(String key, String value) {
        bundle.putString(key, value);
    }

    /** Gets a string. */
    public String leiting(String key) {
        return bundle.getString(key);
    }

    /** Puts an int. */
    public void juejin(String key, int value) {
        bundle.putInt(key, value);
    }

    /** Gets an int, or the default. */
    public int buxingzhe(String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }
}
