/*
 * Both requests are built on NetRequest with the held context and end in the same place: the
 * response text is parsed by answer, and only a parsed object reaches the success listener, while
 * a network failure goes to the error listener untouched.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.net.NetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the framework server for the remote config, a page at a time, or a config file by its URL; answers with the
 * JSON that comes back.
 */
public class RemoteConfigClient {
    private final Context context;

    public RemoteConfigClient(Context context) {
        this.context = context;
    }

    public void requestConfig(long interval, int pageSize, int pageIndex, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // If a put throws, the keys already set stay and the request is still sent with that
            // partial body.
            body.put("interval", interval).put("pageSize", pageSize).put("pageIndex", pageIndex);
        } catch (JSONException ignored) {
        }
        NetRequest.builder(context).url(AdCoreConfig.getBaseUrl() + ApiUrls.REMOTE_CONFIG).json(body)
                .success(text -> answer(text, listener, errorListener)).fail(errorListener).build().send();
    }

    public void requestByUrl(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        NetRequest.builder(context).url(url).method(Request.Method.GET)
                .success(text -> answer(text, listener, errorListener)).fail(errorListener).build().send();
    }

    /**
     * A body that is not a JSON object, such as an empty text, reaches errorListener as a
     * VolleyError wrapping the JSONException.
     */
    private static void answer(String text, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            listener.onResponse(new JSONObject(text));
        } catch (JSONException e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }
}
