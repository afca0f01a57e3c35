/*
 * Stand-in for the com.polestar.core ad framework's network request on Volley: a builder takes the URL,
 * body, headers, retries and listeners; send (or execute) puts the Volley request that createRequest makes
 * on the app's request queue. A plain request is a POST whose answer is handed on as a string.
 */
package com.polestar.core.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.google.protobuf.Message;
import com.polestar.core.adcore.core.AdCoreConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetRequest<R extends NetRequest<R, T>, T> {
    protected int method;
    protected String requestUrl;
    protected JSONObject requestData;
    protected RetryPolicy retryPolicy;
    protected Response.Listener<T> responseListener;
    protected Response.ErrorListener responseErrorListener;
    protected int requestCode;
    private final Map<String, String> headers;
    private final RequestQueue requestQueue;

    @SuppressWarnings("unchecked")
    protected NetRequest(Builder builder) {
        this.method = builder.method;
        this.requestUrl = builder.url;
        this.requestData = builder.jsonBody;
        this.retryPolicy = builder.retryPolicy;
        this.responseListener = builder.responseListener;
        this.responseErrorListener = builder.responseErrorListener;
        this.headers = builder.headers;
        this.requestQueue = builder.requestQueue;
    }

    public static Builder builder(Context context) {
        return new Builder(context, RequestQueueProvider.getRequestQueue(context));
    }

    public static Builder newBuilder(Context context) {
        return builder(context);
    }

    public static Builder requestBuilder(Context context) {
        return builder(context);
    }

    /** A request built from the framework's config: on the app's context. */
    public static Builder create(AdCoreConfig config) {
        return builder(AdCoreConfig.getContext());
    }

    @SuppressWarnings("unchecked")
    protected Request<?> createRequest(String url, JSONObject body) {
        Request<String> request = new StringRequest(method, url, (Response.Listener<String>) responseListener, responseErrorListener) {
            @Override
            public byte[] getBody() {
                return body != null ? body.toString().getBytes() : null;
            }

            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        return request;
    }

    public void send() {
        requestQueue.add(createRequest(requestUrl, requestData));
    }

    public void execute() {
        send();
    }

    public void request() {
        send();
    }

    public static class Builder {
        protected final Context context;
        protected final RequestQueue requestQueue;
        protected String url;
        protected JSONObject jsonBody;
        protected int method = Request.Method.POST;
        protected RetryPolicy retryPolicy;
        protected Map<String, String> headers = new HashMap<>();
        protected Response.Listener responseListener;
        protected Response.ErrorListener responseErrorListener;

        protected Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder json(JSONObject jsonBody) {
            this.jsonBody = jsonBody;
            return this;
        }

        /** The Volley request method: 0 GET, 1 POST. */
        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /** Tries the request again this many times after the first. */
        public Builder setRetry(int retries) {
            this.retryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, retries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            return this;
        }

        public Builder success(Response.Listener<String> listener) {
            this.responseListener = listener;
            return this;
        }

        public Builder fail(Response.ErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder successListener(Response.Listener<String> listener) {
            return success(listener);
        }

        public Builder errorListener(Response.ErrorListener listener) {
            return fail(listener);
        }

        /** The listener of a protobuf request's answer. */
        public Builder onSuccess(Response.Listener<Message> listener) {
            this.responseListener = listener;
            return this;
        }

        public Builder onError(Response.ErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public NetRequest buildRequest() {
            return build();
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
