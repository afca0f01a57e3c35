/*
 * Stand-in for the com.polestar.core ad framework's token helper: a token is sent trimmed, never null.
 */
package com.polestar.core.base.utils;

public class TokenUtils {
    public static String format(String token) {
        return token == null ? "" : token.trim();
    }
}
