/*
 * Stand-in for the com.polestar.core ad framework's JSON request under its plain name: its builder hands each
 * setting on to the framework's JSON request under its obfuscated name (huixiong), whose answer is a JSONObject.
 */
package com.polestar.core.base.net;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonObjectNetRequest {
    private final huixiong request;

    private JsonObjectNetRequest(huixiong request) {
        this.request = request;
    }

    public static Builder builder(Context context) {
        return new Builder(huixiong.jueshi(context));
    }

    public void request() {
        request.huojian();
    }

    public static class Builder {
        private final huixiong.Builder builder;

        private Builder(huixiong.Builder builder) {
            this.builder = builder;
        }

        public Builder url(String url) {
            builder.kaituozhe(url);
            return this;
        }

        public Builder json(JSONObject body) {
            builder.huojian(body);
            return this;
        }

        public Builder success(Response.Listener<JSONObject> listener) {
            builder.laoying(listener);
            return this;
        }

        public Builder fail(Response.ErrorListener listener) {
            builder.huren(listener);
            return this;
        }

        /** The Volley request method: 0 GET, 1 POST. */
        public Builder method(int method) {
            builder.juejin(method);
            return this;
        }

        public JsonObjectNetRequest build() {
            return new JsonObjectNetRequest(builder.qishi());
        }
    }
}
