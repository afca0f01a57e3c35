/*
 * Posts JSON bodies asynchronously to two event paths under one base URL, using a single shared
 * OkHttp client, and only logs the outcome. The base URL is chosen once when the class loads: the
 * test host when EnvConfig reports a test environment. setBaseUrl replaces it for every later
 * post.
 */
package com.branevan.game.data.net;

import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.EnvConfig;
import unnamed.GameUrls;

/**
 * Posts the business events to the game API.
 */
public class RequestNetData {
    private static final String TAG = "RequestNetData";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final String PATH_EVENTS = "/api/event/upload";
    private static final String PATH_ENCRYPTED_EVENT = "/api/event/upload/encrypt";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static String baseUrl = EnvConfig.isTestEnv() ? GameUrls.testApiBaseUrl : GameUrls.apiBaseUrl;

    /** The setting that points the uploads at another server. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void uploadEvents(JSONObject body) {
        post(PATH_EVENTS, body);
    }

    public static void uploadEncryptedEvent(JSONObject body) {
        post(PATH_ENCRYPTED_EVENT, body);
    }

    /**
     * The URL is baseUrl plus path at the moment of the call, so a post made before setBaseUrl
     * still goes to the old host.
     */
    private static void post(String path, JSONObject body) {
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        // enqueue returns at once; the callbacks run on OkHttp's threads, and callers get no
        // result and no retry.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "upload failed: " + path, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d(TAG, "upload " + path + ": " + response.code());
                // Closing the response releases its connection; the body is never read.
                response.close();
            }
        });
    }
}
