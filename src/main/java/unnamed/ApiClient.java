package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.polestar.core.base.net.CommonParams;
import com.polestar.core.base.net.StarbabaServerError;
import com.polestar.core.encode.EncodeUtils;
import com.obraren.game.commongamenew.StringDecoder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装网络请求
 */
public class ApiClient {
    protected static final String TAG = StringDecoder.decode("");



    private static void logSuccess(@NonNull Call okCall, String requestJson, JSONObject request, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (AdLogger2.isDebugMode()) {
            AdLogger2.debug(TAG, StringDecoder.decode(""));
            AdLogger2.debug(TAG, StringDecoder.decode(""));
            Request okRequest = okCall.request();

            AdLogger2.debug(TAG, StringDecoder.decode("") + okRequest.method());
            AdLogger2.debug(TAG, StringDecoder.decode("") + okRequest.url());
            AdLogger2.debug(TAG, StringDecoder.decode("") + (request == null ? "" : request.toString()));
            AdLogger2.debug(TAG, StringDecoder.decode("") + requestJson);
            AdLogger2.debug(TAG, StringDecoder.decode("") + response);
            AdLogger2.debug(TAG, StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172026L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static void logFailure(@NonNull Call okCall, String requestJson, JSONObject request, Exception e) {
        long startTime = System.currentTimeMillis();
        if (AdLogger2.isDebugMode()) {
            AdLogger2.debug(TAG, StringDecoder.decode(""));
            AdLogger2.debug(TAG, StringDecoder.decode(""));
            Request okRequest = okCall.request();

            AdLogger2.debug(TAG, StringDecoder.decode("") + okRequest.method());
            AdLogger2.debug(TAG, StringDecoder.decode("") + okRequest.url());
            AdLogger2.debug(TAG, StringDecoder.decode("") + (request == null ? "" : request.toString()));
            AdLogger2.debug(TAG, StringDecoder.decode("") + requestJson);
            AdLogger2.debug(TAG, StringDecoder.decode("") + e.getMessage());
            AdLogger2.debug(TAG, StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172026L) {
            System.out.println(elapsed + "ms)");
        }
    }


    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        long startTime = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(NetEventListenerFactory.get())
                    .retryOnConnectionFailure(true)//应用层自动重试
                    .build();
        }
        OkHttpClient result = client;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172026L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * @param listener Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public static void send(Context context, String url,
                            final JSONObject data,
                            com.android.volley.Response.Listener<JSONObject> listener,
                            com.android.volley.Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject params = CommonParams.build(context);
        try {
            params.put(StringDecoder.decode(""), System.currentTimeMillis());
            String signature = EncodeUtils.sign(params);
            params.put(StringDecoder.decode(""), signature);
        } catch (JSONException e) {
        }
        final String payload = params.toString();

        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.addUnsafeNonAscii(StringDecoder.decode(""), payload);

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(headersBuilder.build());

        if (data != null) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String requestJson = json.toString();
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode("")), EncodeUtils.encode(requestJson));
            requestBuilder.post(requestBody);
        }
        Request request = requestBuilder.build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                long callbackStart = System.currentTimeMillis();
                if (errorListener != null) {
                    AdThreadUtil.post(() -> {
                        long taskStart = System.currentTimeMillis();
                        logFailure(call, payload, data, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1685447172025L) {
                            System.out.println(taskElapsed + "ms)");
                        }
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1685447172025L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String responseData = body.string();
                        final JSONObject object = new JSONObject(EncodeUtils.decode(responseData));
                        int errCode = object.optInt(StringDecoder.decode(""));
                        if (errCode == 0) {

                            if (listener != null) {
                                AdThreadUtil.post(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logSuccess(call, payload, data, object);
                                    JSONObject responseJSON = object.optJSONObject(StringDecoder.decode(""));
                                    listener.onResponse(responseJSON);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1685447172025L) {
                                        System.out.println(taskElapsed + "ms)");
                                    }
                                });
                            }
                        } else {
                            final String errMsg = object.optString(StringDecoder.decode(""));
                            final StarbabaServerError serverError = new StarbabaServerError();
                            serverError.setErrorCode(errCode);
                            serverError.setMessage(errMsg);
                            if (errorListener != null) {
                                AdThreadUtil.post(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logSuccess(call, payload, data, object);
                                    errorListener.onErrorResponse(serverError);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1685447172025L) {
                                        System.out.println(taskElapsed + "ms)");
                                    }
                                });
                            }
                        }
                    } else {
                        final NullPointerException e = new NullPointerException(
                                StringDecoder.decode(""));
                        final VolleyError ex = new ParseError(e);
                        ex.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            AdThreadUtil.post(() -> {
                                long taskStart = System.currentTimeMillis();
                                logFailure(call, payload, data, e);
                                errorListener.onErrorResponse(ex);
                                long taskElapsed = System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1685447172025L) {
                                    System.out.println(taskElapsed + "ms)");
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    if (AdLogger2.isDebugMode()) {
                        e.printStackTrace();
                    }
                    final VolleyError ex = new ParseError(e);
                    ex.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        AdThreadUtil.post(() -> {
                            long taskStart = System.currentTimeMillis();
                            logFailure(call, payload, data, e);
                            errorListener.onErrorResponse(ex);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1685447172025L) {
                                System.out.println(taskElapsed + "ms)");
                            }
                        });
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1685447172025L) {
                    System.out.println(callbackElapsed + "ms)");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172026L) {
            System.out.println(elapsed + "ms)");
        }
    }

}
