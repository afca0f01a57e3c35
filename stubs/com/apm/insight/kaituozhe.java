/*
 * Stand-in for the APMInsight crash SDK's holder of the app (obfuscated name "kaituozhe"): the Application, as
 * Android's ActivityThread knows it.
 */
package com.apm.insight;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class kaituozhe {
    public static Application kaierteren() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Context qishiliuren() {
        return kaierteren();
    }

    private static final DeviceIdState DEVICE_ID_STATE = new DeviceIdState();
    private static final CommonParams COMMON_PARAMS = new CommonParams();

    /** The device id that the SDK has taken. */
    public static DeviceIdState menglong() {
        return DEVICE_ID_STATE;
    }

    /** The common parameters that the app hands the SDK. */
    public static CommonParams huren() {
        return COMMON_PARAMS;
    }

    public static class DeviceIdState {
        private volatile String did;

        public boolean leiting() {
            return did != null;
        }

        public void huojian(String did) {
            this.did = did;
        }
    }

    public static class CommonParams {
        /** Set by the app once its device id is known. */
        public volatile String deviceId;

        public String yongshi() {
            return deviceId;
        }

        public Map<String, Object> juejin() {
            Map<String, Object> params = new HashMap<>();
            params.put("device_id", deviceId);
            return params;
        }
    }
}
