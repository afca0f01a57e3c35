package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierConfig extends BaseSdkTask {
    @Override
    protected JSONObject buildConfig() throws JSONException {
        return createConfig("cashier", "main");
    }
}
