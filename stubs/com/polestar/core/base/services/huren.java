/*
 * Stand-in for the com.polestar.core ad framework's service lookup under its obfuscated name "huren".
 */
package com.polestar.core.base.services;

public class huren {

    public static <T> T huren(Class<T> type) {
        return ServiceManager.getService(type);
    }
}
