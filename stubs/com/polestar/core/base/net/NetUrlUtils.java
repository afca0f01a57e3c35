/*
 * Stand-in for the com.polestar.core ad framework's URLs: the host is the base URL that the app hands
 * AdCoreConfig; a URL is the host and its path parts joined by one "/".
 */
package com.polestar.core.base.net;

import com.polestar.core.adcore.core.AdCoreConfig;

public class NetUrlUtils {
    public static String getHost() {
        return AdCoreConfig.getBaseUrl();
    }

    public static String buildUrl(String host, String... parts) {
        StringBuilder url = new StringBuilder(host);
        for (String part : parts) {
            if (!part.isEmpty()) {
                if (url.charAt(url.length() - 1) != '/') {
                    url.append('/');
                }
                url.append(part.startsWith("/") ? part.substring(1) : part);
            }
        }
        return url.toString();
    }
}
