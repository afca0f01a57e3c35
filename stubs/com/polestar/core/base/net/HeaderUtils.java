/*
 * Stand-in for the com.polestar.core ad framework's request headers: the app's channel, and those added.
 */
package com.polestar.core.base.net;

import com.polestar.core.adcore.core.AdCoreConfig;

import java.util.HashMap;
import java.util.Map;

public class HeaderUtils {
    public static Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("channel", String.valueOf(AdCoreConfig.getChannel()));
        return headers;
    }

    public static Map<String, String> addHeader(Map<String, String> headers, String name, String value) {
        headers.put(name, value);
        return headers;
    }
}
