/*
 * Supplies the cashier request body from the shared createRequestJson helper and the fixed version
 * "5.0.0".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRequest extends BaseSdkTask {
    @Override
    protected JSONObject createRequestParams() throws JSONException {
        return BaseSdkTask.createRequestJson("cashier", "gentid");
    }

    @Override
    protected String getVersion() {
        return "5.0.0";
    }
}
