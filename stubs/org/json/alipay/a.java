/*
 * Stand-in for the payment SDK's JSON array (its obfuscated name "a"), on org.json.
 */
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;

public class a {
    private final JSONArray json;

    /** Parses the text; text that is not JSON is an IllegalArgumentException. */
    public a(String text) {
        this(parse(text));
    }

    private static JSONArray parse(String text) {
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    a(JSONArray json) {
        this.json = json;
    }

    /** The length. */
    public int a() {
        return json.length();
    }

    /** The value at the index. */
    public Object a(int index) {
        return b.wrap(json.opt(index));
    }
}
