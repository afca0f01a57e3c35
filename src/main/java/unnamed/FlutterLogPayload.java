/*
 * Wraps a Flutter module JSON object as a log event. The event is always reportable and enabled,
 * and names flutter as both its platform and its service.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlutterLogPayload implements LogEvent {

    public JSONObject flutterModule;

    public FlutterLogPayload(JSONObject flutterModule) {
        this.flutterModule = flutterModule;
    }

    @Nullable
    @Override
    public final JSONObject buildLogJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("log_type", "flutter");
            object.put("service", "flutter");
            // If the module is null, JSONObject.put removes the key, so the output lacks
            // flutter_module.
            object.put("flutter_module", this.flutterModule);
        } catch (JSONException e) {
            // A JSON failure returns null rather than a partly filled object.
            return null;
        }
        return object;
    }

    @Override
    public final boolean isReportable() {
        return true;
    }

    @Override
    public final String getPlatform() {
        return "flutter";
    }

    @Override
    public final String getServiceName() {
        return "flutter";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
