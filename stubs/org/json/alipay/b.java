/*
 * Stand-in for the payment SDK's JSON object (its obfuscated name "b"), on org.json: nested objects
 * and arrays come back as the SDK's own types.
 */
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b {
    private final JSONObject json;

    /** Parses the text; text that is not JSON is an IllegalArgumentException. */
    public b(String text) {
        this(parse(text));
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    b(JSONObject json) {
        this.json = json;
    }

    /** Whether the object has the key. */
    public boolean b(String key) {
        return json.has(key);
    }

    /** The value under the key. */
    public Object a(String key) {
        return wrap(json.opt(key));
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new b((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new a((JSONArray) value);
        }
        return value;
    }
}
