/*
 * Decides whether a log is kept, based on the current SampleConfig. A SampleService registered
 * with ServiceManager takes over the decision. Otherwise rules are looked up by log category and
 * by scene, the logType number. setConfig swaps the config in, and it calls the listener only for
 * configs loaded from cache.
 */
package com.bytedance.apm6.monitor.log.sampling.core;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import unnamed.SampleService;
import com.polestar.core.base.services.ServiceManager;

public final class LogSamplingManager {
    public volatile SampleConfig config;
    @Nullable
    public SampleConfigListener listener;

    public static final class Holder {
        private static final LogSamplingManager INSTANCE = new LogSamplingManager();

        public static LogSamplingManager getInstance() {
            return INSTANCE;
        }
    }

    // Without a config, or once it has expired, every log is kept.
    public final boolean isSampled(JSONObject log, int logType) {
        SampleConfig localConfig = this.config;
        if (localConfig == null) {
            return true;
        }
        if (System.currentTimeMillis() > this.config.validUntil) {
            return true;
        }
        SampleService customService = ServiceManager.getService(SampleService.class);
        if (customService != null) {
            // The service gets the stored raw config, or one built from the parsed config when
            // none is stored.
            return customService.isSampled(log, logType, this.config.rawConfig != null ? this.config.rawConfig : this.config.createRawConfig());
        }
        // The scene key is the logType as text; for example 3 becomes "3".
        String sceneStr = String.valueOf(logType);
        String logTypeK = log.optString("log_type");
        synchronized (this) {
            // A service_monitor log is looked up by its "service" field. Every other log is looked
            // up by its own log_type.
            if (SampleConfig.LogCategory.SERVICE_MONITOR.logType.equals(logTypeK)) {
                String serviceName = log.optString("service");
                SampleConfig.TypeConfig typeCfg = this.config.typeConfigs.get(SampleConfig.LogCategory.SERVICE_MONITOR);
                if (typeCfg != null) {
                    JSONObject rateJson = typeCfg.sceneRates.get(sceneStr);
                    // Suppose the scene maps to {"net":1,"db":0}. Then "net" is kept, "db" is
                    // dropped, and an unlisted "img" gets -1 and falls back to defaultSampled.
                    if (rateJson == null || rateJson.optInt(serviceName, -1) == -1) {
                        return typeCfg.defaultSampled;
                    }
                    return rateJson.optInt(serviceName, -1) == 1;
                }
            } else {
                SampleConfig.TypeConfig typeCfg = this.config.typeConfigs.get(SampleConfig.LogCategory.OTHER_LOG_TYPE);
                if (typeCfg != null) {
                    JSONObject rateJson = typeCfg.sceneRates.get(sceneStr);
                    if (rateJson == null || rateJson.optInt(logTypeK, -1) == -1) {
                        return typeCfg.defaultSampled;
                    }
                    return rateJson.optInt(logTypeK, -1) == 1;
                }
            }
        }
        // Reached when the category has no TypeConfig; such logs are kept.
        return true;
    }

    public final void setConfig(@Nullable SampleConfig newConfig, boolean isFromCache) {
        if (newConfig == null) {
            return;
        }
        // A null config is ignored above, so an earlier valid config is never cleared.
        synchronized (this) {
            this.config = newConfig;
        }
        // Configs that don't come from cache replace the current one without notifying the
        // listener.
        if (isFromCache) {
            SampleConfigListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onConfigChanged(newConfig);
            }
        }
    }
}
