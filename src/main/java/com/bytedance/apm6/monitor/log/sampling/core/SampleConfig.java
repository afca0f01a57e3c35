package com.bytedance.apm6.monitor.log.sampling.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Which logs to keep until validUntil: per log category, per scene, a 1 (keep) or 0 (drop) for each service or log
 * type, and a default for the rest.
 */
public final class SampleConfig {
    public long validUntil;
    public JSONObject rawConfig;
    public final Map<LogCategory, TypeConfig> typeConfigs = new HashMap<>();

    public enum LogCategory {
        SERVICE_MONITOR("service_monitor"), OTHER_LOG_TYPE("other_log_type");

        public final String logType;

        LogCategory(String logType) {
            this.logType = logType;
        }
    }

    public static final class TypeConfig {
        public final Map<String, JSONObject> sceneRates = new HashMap<>();
        public boolean defaultSampled;
    }

    /** The config as JSON: {category: {"default": 0|1, "scenes": {scene: {name: 0|1}}}}. */
    public JSONObject createRawConfig() {
        JSONObject raw = new JSONObject();
        try {
            for (Map.Entry<LogCategory, TypeConfig> entry : typeConfigs.entrySet()) {
                raw.put(entry.getKey().logType, new JSONObject()
                        .put("default", entry.getValue().defaultSampled ? 1 : 0)
                        .put("scenes", new JSONObject(entry.getValue().sceneRates)));
            }
        } catch (JSONException ignored) {
        }
        return raw;
    }
}
