/*
 * Stand-in for the com.polestar.core ad framework's clock: the device's time.
 */
package com.polestar.core.base.utils;

public class TimeUtils {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
