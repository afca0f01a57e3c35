/*
 * Appends an sdk_version parameter and a map of query parameters to a URL, encoding each name and
 * value as UTF-8.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public final class UrlBuilder {
    static int sdkVersion = 1;

    public static String appendParams(String url, Map<String, String> params) {
        // A URL made only of digits is returned unchanged. So is any URL when params is null or
        // empty, and sdk_version is then not added either.
        if (!TextUtils.isDigitsOnly(url)) {
            if (params == null || params.isEmpty()) {
                return url;
            }
            // Makes sure a '?' exists. Each pair then gets no separator right after '?' and '&'
            // otherwise. With sdkVersion 1, '/api' with {q: 'a b'} gives
            // '/api?sdk_version=1&q=a+b', and '/api?x=1' gives '/api?x=1&sdk_version=1&q=a+b'.
            int queryIndex = url.indexOf("?");
            if (queryIndex < 0) {
                url = url + "?";
            }

            if (url.endsWith("?")) {
                url = url + encode("sdk_version", "UTF-8") + "=" + encode(String.valueOf(sdkVersion), "UTF-8");
            } else {
                url = url + "&" + encode("sdk_version", "UTF-8") + "=" + encode(String.valueOf(sdkVersion), "UTF-8");
            }

            if (params.size() > 0) {
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    // Entries whose value is null are skipped.
                    if (params.get(entry.getKey()) != null)
                        if (url.endsWith("?")) {
                            url = url + encode(entry.getKey().toString(), "UTF-8") + "=" + encode(params.get(entry.getKey()).toString(), "UTF-8");
                        } else {
                            url = url + "&" + encode(entry.getKey().toString(), "UTF-8") + "=" + encode(params.get(entry.getKey()).toString(), "UTF-8");
                        }
                }
            }
            return url;
        }
        return url;
    }

    private static String encode(String value, String charset) {
        try {
            return URLEncoder.encode(value, charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
