/*
 * Stand-in for the com.polestar.core ad framework's id helper: a new random id.
 */
package com.polestar.core.base.utils;

import java.util.UUID;

public class IdUtils {
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
