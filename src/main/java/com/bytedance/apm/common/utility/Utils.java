/*
 * Holds no members; the private constructor prevents instantiation.
 */
package com.bytedance.apm.common.utility;

public final class Utils {

    private Utils() {

    }

}
