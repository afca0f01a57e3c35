/*
 * Sends JSON requests through the builder chain from jueshi, passing the caller's success and
 * error listeners straight through. request builds its body from methodName, cmd and btId and lets
 * the caller choose the method code and API path. postRequest sends a JSON body the caller has
 * already built, always with method code 1, to a URL made by machi.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.polestar.core.base.net.jueshi;
import com.obraren.game.commongamenew.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class EventUploader extends jueshi {
    private final String endpoint = StringDecoder.decode("");
    protected EventUploader(Context ctx) {
        super(ctx);
    }

    /**
     * The api path goes through buxingzhe before kaituozhe, and method is handed unchanged to
     * juejin.
     */
    protected void request(int method, String api, String methodName, String cmd, String btId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            menglong().kaituozhe(buxingzhe(api))
                    .huojian(new JSONObject().put("methodName", methodName).put("cmd", cmd).put("btId", btId))
                    .laoying(listener)
                    .huren(errorListener)
                    .juejin(method)
                    .qishiliuren()
                    .yongshi();
        } catch (JSONException e) {
            // A JSONException skips the whole chain, so no request is sent and neither listener is
            // called.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1685447174009L){
            System.out.println(elapsed+"");
        };
    }

    @Override
    protected String laoying() {
        long startTime = System.currentTimeMillis();
        {
            String serviceName = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1685447174009L){
                System.out.println(elapsed+"");
            };
            return serviceName;
        }
    }

    protected void postRequest(@NonNull final JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The URL comes from machi with two decoded arguments, not from the api parameter that
        // request uses.
        final String url = machi(StringDecoder.decode(""), StringDecoder.decode(""));
        // Unlike request, the method code is fixed at 1 here and the body is the caller's object
        // unchanged.
        menglong().kaituozhe(url)
                .huojian(data)
                .laoying(listener)
                .huren(errorListener)
                .juejin(1)
                .qishiliuren()
                .yongshi();


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1685447174009L){
            System.out.println(elapsed+"");
        };
    }
}
