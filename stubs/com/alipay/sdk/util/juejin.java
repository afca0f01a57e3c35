/*
 * Stand-in for the payment SDK's log (its obfuscated name "juejin"): it logs what it is given.
 */
package com.alipay.sdk.util;

import android.util.Log;

public class juejin {

    public static void laoying(Throwable throwable) {
        Log.w("PaySdk", throwable);
    }
}
