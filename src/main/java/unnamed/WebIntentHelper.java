package unnamed;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Puts a web page's settings into the intent that opens it.
 */
class WebIntentHelper {
    private WebIntentHelper() {
    }

    /** Each setting of the page's JSON becomes an extra under its own key. */
    static void applyConfig(Intent intent, JSONObject config) {
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = config.opt(key);
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else {
                intent.putExtra(key, String.valueOf(value));
            }
        }
    }

    static void addExtra(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
