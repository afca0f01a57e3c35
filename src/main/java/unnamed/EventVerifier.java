package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks that an event can be sent by an engine: the engine has an app id and the event a valid name.
 */
public final class EventVerifier {
    private static final Pattern EVENT_NAME = Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]{0,127}");

    public static boolean verify(EngineContext engine, Object params, String eventName) {
        return !TextUtils.isEmpty(engine.initConfig.huren()) && eventName != null
                && EVENT_NAME.matcher(eventName).matches();
    }
}
