/*
 * Stand-in for the com.polestar.core ad framework's holder of the app context.
 */
package com.polestar.core.adcore.core;

import android.content.Context;

public class AdSdkHolder {
    public static Context getContext() {
        return AdCoreConfig.getContext();
    }
}
