package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An APM event that the app names itself, with its data.
 */
public class CustomEvent {
    public final String name;
    public final String type;
    public final JSONObject data;

    public CustomEvent(String name, String type, JSONObject data) {
        this.name = name;
        this.type = type;
        this.data = data;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", name).put("type", type).putOpt("data", data);
    }
}
