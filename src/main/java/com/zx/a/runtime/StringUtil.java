package com.zx.a.runtime;

/**
 * Text helpers of the SDK.
 */
public class StringUtil {

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
