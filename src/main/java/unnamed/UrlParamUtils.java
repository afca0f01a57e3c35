package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.obraren.game.commongamenew.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParamUtils {
    private static String replaceParam(String url, String key, String value) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1685447175016L) {
                System.out.println(elapsed + "");
            }
            return url;
        }
        String before = StringDecoder.decode("") + Pattern.quote(key) + StringDecoder.decode("");
        String after = Matcher.quoteReplacement(key) + StringDecoder.decode("")
                + Matcher.quoteReplacement(String.valueOf(value));
        String ret = url.replaceAll(before, after);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447175016L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * 用于拼接或替换url参数
     */
    public static String buildUrl(String url, Map<String, String> params) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Map<String, String> toAppend = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                toAppend.put(key, entry.getValue());
            } else {
                url = replaceParam(url, key, entry.getValue());
            }
        }
        if (toAppend.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : toAppend.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447175016L) {
            System.out.println(elapsed + "");
        }
        return url;
    }
}
