package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierConfig extends BaseSdkTask {
    @Override
    protected JSONObject createRequestParams() throws JSONException {
        return createRequestJson("cashier", "main");
    }
}
