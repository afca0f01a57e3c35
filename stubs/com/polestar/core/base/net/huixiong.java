/*
 * Stand-in for the com.polestar.core ad framework's JSON request under its obfuscated names ("huixiong"): the
 * answer is handed on as a JSONObject. jueshi makes the builder; kaituozhe sets the URL, huojian the body, laoying
 * and huren the listeners, juejin the method; qishi (or qishiliuren) builds, huojian (or yongshi) sends.
 */
package com.polestar.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class huixiong extends NetRequest {
    private huixiong(Builder builder) {
        super(builder);
    }

    public static Builder jueshi(Context context) {
        return new Builder(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Request<?> createRequest(String url, JSONObject body) {
        Request<JSONObject> request = new JsonObjectRequest(method, url, body, (Response.Listener<JSONObject>) responseListener, responseErrorListener);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        return request;
    }

    public void huojian() {
        send();
    }

    public void yongshi() {
        send();
    }

    public static class Builder extends NetRequest.Builder {
        private Builder(Context context) {
            super(context, RequestQueueProvider.getRequestQueue(context));
        }

        public Builder kaituozhe(String url) {
            url(url);
            return this;
        }

        public Builder huojian(JSONObject body) {
            json(body);
            return this;
        }

        public Builder laoying(Response.Listener<JSONObject> listener) {
            this.responseListener = listener;
            return this;
        }

        public Builder huren(Response.ErrorListener listener) {
            fail(listener);
            return this;
        }

        public Builder juejin(int method) {
            method(method);
            return this;
        }

        public huixiong qishi() {
            return new huixiong(this);
        }

        public huixiong qishiliuren() {
            return qishi();
        }
    }
}
