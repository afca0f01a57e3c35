package com.bytedance.apm6.config.core;

/**
 * Names shared by the APM config classes.
 */
public final class ConfigConstants {
    public static final String TAG = "APM-Config";
}
