/*
 * Stand-in for the com.polestar.core ad framework's context holder: the Application that AdCoreConfig was given.
 */
package com.polestar.core.base;

import android.content.Context;

import com.polestar.core.adcore.core.AdCoreConfig;

public class AppContextHolder {
    public static Context getContext() {
        return AdCoreConfig.getContext();
    }
}
