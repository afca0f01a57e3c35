/*
 * Single-method hook that takes a JSONObject and returns a JSONObject in its place.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonTransformer {
    JSONObject transform(JSONObject input);
}
