/*
 * Posts a UTF-8 JSON body to baseUrl plus path asynchronously on one shared OkHttp client, and
 * posts every outcome to the main looper so the callback runs on the UI thread. A successful reply
 * is parsed with fastjson and cast to T. Any other status gives the code and body text, and an I/O
 * failure gives the exception's message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.polestar.core.base.net.ResponseCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts JSON to a server and answers on the main thread: the parsed reply on success, the status or
 * the failure's message otherwise.
 */
public class BaseNetworkService<T> {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * One client serves every instance and subclass, so connections and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    protected void post(String baseUrl, String path, String jsonBody, ResponseCallback<T> callback) {
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(jsonBody, JSON_TYPE))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full and the response closed before the thread switch, so
                // the lambdas only capture plain values.
                String body = response.body().string();
                int code = response.code();
                response.close();
                if (response.isSuccessful()) {
                    // The cast to T is erased, so a reply of another shape fails only where the
                    // callback uses it.
                    mainHandler.post(() -> callback.onSuccess((T) JSON.parse(body)));
                } else {
                    mainHandler.post(() -> callback.onFail(code + " " + body));
                }
            }
        });
    }
}
