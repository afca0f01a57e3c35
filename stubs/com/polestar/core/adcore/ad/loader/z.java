/*
 * Stand-in for the com.polestar.core ad framework's map from a loader's ad type to its kind of ad
 * (obfuscated name "z"): 2 is a reward video and 7 a splash, as the loader factory has them.
 */
package com.polestar.core.adcore.ad.loader;

import com.polestar.core.adcore.global.AdSourceType;

public class z {
    public static AdSourceType huren(AdLoader loader) {
        if (loader.positionConfigItem == null) {
            return null;
        }
        switch (loader.positionConfigItem.getAdType()) {
            case 2:
                return AdSourceType.REWARD_VIDEO;
            case 7:
                return AdSourceType.SPLASH;
            default:
                return null;
        }
    }
}
