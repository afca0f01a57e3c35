/*
 * A plain holder with only public fields and no logic: the caller fills items, appInfo, hardware
 * and channel, and whatever serialises it reads the fields as they stand.
 */
package unnamed;

import java.util.List;

/**
 * The device and app facts that a bid request sends, as JSON.
 */
public class DeviceRequest {
    /**
     * Each Item names one slot by key and keyName, with the valueType and format it expects.
     */
    public List<Item> items;
    public AppInfo appInfo;
    public Hardware hardware;
    public String channel;

    /** One slot asked for. */
    public static class Item {
        public String key;
        public String keyName;
        public String valueType;
        public String format;
    }

    public static class AppInfo {
        public String sdkKey;
        public String versionName;
        public String packageName;
        public int type;
        public String appName;
    }

    public static class Hardware {
        public String userAgent;
        public int platform;
        public String brand;
        public String manufacturer;
        public String model;
        public String osName;
        public String osVersion;
        public int screenHeight;
        public int screenWidth;
        public String operatorCode;
        public String operator;
        public int networkType;
        /**
         * Each identifier has a matching ...Hash field, so the raw value and its hash can be sent
         * together.
         */
        public String deviceId;
        public String deviceIdHash;
        public String oaid;
        public String oaidHash;
        public String androidId;
        public String androidIdHash;
        public int height;
        public int width;
    }
}
