/*
 * Mutable holder pairing an integer code with a JSON data payload.
 */
package unnamed;

import org.json.JSONObject;

public final class ResponseData {
    public int code;
    public JSONObject data;
}
