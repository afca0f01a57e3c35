package com.bytedance.apm6.dd.cc;

/**
 * Names shared by the APM storage classes.
 */
public final class Constants {
    public static final String TAG = "APM-Storage";
}
