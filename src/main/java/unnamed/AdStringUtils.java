/*
 * Resolves an ad channel string and caches it, maps numeric channel codes onto band strings, and
 * fills channel and app-label placeholders in text. getChannel prefers a non-empty channel from
 * the AdCoreConfig config object. Otherwise it picks between decoded constants by comparing the
 * SDK channel with one of them. Both channel placeholder replacers call getChannel, so they share
 * the static cachedChannel. replacePackagePlaceholder keeps the app label in a static field after
 * its first lookup, and all of this state is shared by every caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.obraren.game.commongamenew.StringDecoder;

public class AdStringUtils {
    public static final String CHANNEL_PLACEHOLDER = StringDecoder.decode("");
    public static final String PACKAGE_PLACEHOLDER = StringDecoder.decode("");
    public static String cachedChannel;
    private static String cachedAppLabel;
    /**
     * Values that getBandChannel returns for matching numeric channel ranges; they are public and
     * non-final, so reassigning one changes later results.
     */
    public static String BAND_FIFTEEN_THOUSAND_100 = StringDecoder.decode("");
    public static String BAND_FOURTEEN_THOUSAND = StringDecoder.decode("");
    public static String BAND_FIFTEEN_THOUSAND = StringDecoder.decode("");
    public static String BAND_ZERO_TO_1499 = StringDecoder.decode("");
    public static String BAND_SEVENTEEN_THOUSAND = StringDecoder.decode("");

    /**
     * 获取渠道，配置中有渠道则优先使用配置中的渠道
     */
    public static String getChannel() {
long startMillis = System.currentTimeMillis();
try {

        // The cache only short-circuits when it is non-empty, so an empty result is recomputed on
        // every call.
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        String adChannel = AdCoreConfig.getChannel();
        String result = StringDecoder.decode("");
        String specialChannelFromCofig = "";
        if (AdCoreConfig.getConfig() != null) {
            specialChannelFromCofig = AdCoreConfig.getConfig().getConfigChannel();
        }
        // A configured channel wins; otherwise the result is a decoded constant, and the SDK
        // channel itself is only compared, never returned.
        if (!TextUtils.isEmpty(specialChannelFromCofig)) {
            result = specialChannelFromCofig;
        } else if (StringDecoder.decode("").equals(adChannel)) {
            result = StringDecoder.decode("");
        }
        cachedChannel = result;
        return result;

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447175015L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    public static String getBandChannel(String channel) {
long startMillis = System.currentTimeMillis();
try {
        // Null or blank input is returned as is; non-numeric text throws NumberFormatException,
        // which is printed and leaves the input unchanged.
        if (!StringUtils.isTrimEmpty(channel)) {
            try {
                int channelInt = Integer.parseInt(channel);
                // The five ranges are disjoint, so the order of the checks does not change the
                // result; for example "15050" fails the first three and maps to
                // BAND_FIFTEEN_THOUSAND, while "16000" matches none and is returned unchanged.
                if (14000 <= channelInt && channelInt <= 14499) {
                    channel = BAND_FOURTEEN_THOUSAND;
                } else if (15100 <= channelInt && channelInt <= 15999) {
                    channel = BAND_FIFTEEN_THOUSAND_100;
                } else if (-1 <= channelInt && channelInt <= 1499) {
                    channel = BAND_ZERO_TO_1499;
                } else if (15000 <= channelInt && channelInt <= 15099) {
                    channel = BAND_FIFTEEN_THOUSAND;
                } else if (17400 <= channelInt && channelInt <= 17499) {
                    channel = BAND_SEVENTEEN_THOUSAND;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
        return channel;

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447175015L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    /**
     * 替换包名占位符
     */
    public static String replacePackagePlaceholder(Context context, String origin) {
long startMillis = System.currentTimeMillis();
try {

        if (context == null || TextUtils.isEmpty(origin)) {
            return origin;
        }
        // The label is looked up once and reused; it is fetched again only while it is still
        // empty.
        if (TextUtils.isEmpty(cachedAppLabel)) {
            cachedAppLabel = AppUtils.getAppLabel(context, context.getPackageName());
        }
        // replaceAll treats the placeholder as a regular expression and the label as a replacement
        // pattern, so backslashes or dollar signs in the label are interpreted rather than copied.
        return origin.replaceAll(PACKAGE_PLACEHOLDER, cachedAppLabel);

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447175015L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    /**
     * 替换渠道占位符
     */
    public static String replaceChannelPlaceholder(String origin) {
long startMillis = System.currentTimeMillis();
try {

        if (TextUtils.isEmpty(origin)) {
            return origin;
        }
        return origin.replaceAll(CHANNEL_PLACEHOLDER, getChannel());

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447175015L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    /**
     * 是否14000波段
     */
    public static boolean isFourteenThousandBand() {
long startMillis = System.currentTimeMillis();
try {

        int channel = 0;
        try {
            // Reads the raw SDK channel, not getChannel or its cache; a null or non-numeric
            // channel throws NumberFormatException and yields false, while "14200" gives true and
            // "14500" false.
            channel = Integer.valueOf(AdCoreConfig.getChannel());
        } catch (NumberFormatException e) {
            return false;
        }
        return 14000 <= channel && channel <= 14499;

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447175015L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    public static void replaceChannelPlaceholder(TextView textView) {
long startMillis = System.currentTimeMillis();
try {
        if (textView == null) {
            return;
        }
        CharSequence originCharSequence = textView.getText();
        // Only plain String text is rewritten; styled text such as a Spanned is left untouched.
        if (originCharSequence instanceof String) {
            String origin = (String) originCharSequence;
            textView.setText(origin.replaceAll(CHANNEL_PLACEHOLDER, getChannel()));
        }

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447175015L) {
System.out.println(endMillis - startMillis + "");
}}
    }
}
