package com.zx.a.runtime;

/**
 * The SDK's settings and state: its mode, the authorisation state, the app's licence id and the
 * device id once known.
 */
public class Constants {
    public static final int DEFAULT = 0;
    public static volatile int authState = -1;
    /** The licence id that the host app gives the SDK. */
    public static String secret = "";
    public static String deviceId = "";

    /** The value of a setting as the SDK holds it. */
    public static String resolve(String value) {
        return value;
    }
}
