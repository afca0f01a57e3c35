package unnamed;

import java.util.Locale;

/**
 * Names the ad network (ADN) of an ad source in the notices sent to another network.
 */
public class AdnNameHelper {

    public static String getAdnName(String sourceType) {
        return sourceType == null ? "" : sourceType.toLowerCase(Locale.ROOT);
    }
}
