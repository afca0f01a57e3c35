package unnamed;

import org.json.JSONObject;

/**
 * A service that decides log sampling in place of the built-in rules.
 */
public interface SampleService {
    boolean isSampled(JSONObject log, int logType, JSONObject rawConfig);
}
