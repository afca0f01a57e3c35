/*
 * Stand-in for the AppLog analytics SDK's debug log (obfuscated name "gongniu").
 */
package ca.da.ca.ja;

import android.util.Log;

public class gongniu {
    public static void huojian(String message) {
        Log.d("AppLog", message);
    }
}
