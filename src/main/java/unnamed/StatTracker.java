/*
 * Takes stat entries as JSON text with extra JSON, and flush requests.
 */
package unnamed;

import org.json.JSONObject;

public interface StatTracker {

    void flush();

    void add(String dataJson, JSONObject extJson);
}
