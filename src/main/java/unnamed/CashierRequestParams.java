package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 【请求参数】
 */
public class CashierRequestParams extends BaseSdkTask{

    @Override
    protected JSONObject createRequestParams() throws JSONException {
        return createRequestJson("cashier","main");
    }
}
