package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request of the payment SDK: its parameters, which each task gives, and the SDK version.
 */
public abstract class BaseSdkTask {
    private static final String DEFAULT_VERSION = "1.0.0";

    /** The request's parameters. */
    protected abstract JSONObject createRequestParams() throws JSONException;

    protected String getVersion() {
        return DEFAULT_VERSION;
    }

    /** The parameters naming a module of the SDK and the action asked of it. */
    protected static JSONObject createRequestJson(String type, String method) throws JSONException {
        return new JSONObject().put("type", type).put("method", method);
    }

    /** The whole request: the version and the parameters. */
    public JSONObject buildRequest() throws JSONException {
        return new JSONObject().put("version", getVersion()).put("params", createRequestParams());
    }
}
