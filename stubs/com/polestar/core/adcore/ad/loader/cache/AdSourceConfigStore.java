/*
 * Stand-in for the com.polestar.core ad framework's store of ad-source ID configurations, which its
 * server fills.
 */
package com.polestar.core.adcore.ad.loader.cache;

import com.polestar.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigStore {
    private static final Map<String, AdSourceIDConfig> CONFIGS = new HashMap<>();

    public static void put(String adCode, AdSourceIDConfig config) {
        CONFIGS.put(adCode, config);
    }

    /** A snapshot of all configurations. */
    public static Map<String, AdSourceIDConfig> getAllConfigs() {
        return new HashMap<>(CONFIGS);
    }
}
