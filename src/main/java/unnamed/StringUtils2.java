package unnamed;

import android.text.TextUtils;

/**
 * Which APM events are sampled: every named event; one without a name cannot be told apart and is not.
 */
public class StringUtils2 {

    public static boolean isEventSampled(String eventName) {
        return !TextUtils.isEmpty(eventName);
    }
}
