/*
 * Stand-in for the com.polestar.core ad framework's channel helper (its obfuscated name "kaituozhe").
 */
package com.polestar.core.base.utils;

import com.polestar.core.adcore.core.AdCoreConfig;

public class kaituozhe {

    /** The app's channel. */
    public static String huojian() {
        return AdCoreConfig.getChannel();
    }
}
