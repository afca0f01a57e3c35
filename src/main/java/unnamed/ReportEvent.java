package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An APM event: its name and type, its metrics, the categories it is filed under and extra data.
 */
public class ReportEvent {
    public final String name;
    public final String type;
    public final JSONObject metric;
    public final JSONObject category;
    public final JSONObject extra;

    public ReportEvent(String name, String type, JSONObject metric, JSONObject category, JSONObject extra) {
        this.name = name;
        this.type = type;
        this.metric = metric;
        this.category = category;
        this.extra = extra;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", name).put("type", type).putOpt("metric", metric)
                .putOpt("category", category).putOpt("extra", extra);
    }
}
