package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigTask extends BaseSdkTask {
    @Override
    protected JSONObject createRequestParams() throws JSONException {
        return createRequestJson("sdkConfig", "obtain");
    }

    @Override
    protected String getVersion() {
        return "5.0.0";
    }
}
