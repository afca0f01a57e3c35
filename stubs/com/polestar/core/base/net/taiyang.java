/*
 * Stand-in for the com.polestar.core ad framework's plain network request under its obfuscated names
 * ("taiyang"): jueshi makes the builder, kaituozhe sets the URL, laoying and huren the listeners, qishi
 * builds, huojian sends.
 */
package com.polestar.core.base.net;

import android.content.Context;

import com.android.volley.Response;

public class taiyang extends NetRequest {
    private taiyang(NetRequest.Builder builder) {
        super(builder);
    }

    public static Builder jueshi(Context context) {
        return new Builder(context);
    }

    public void huojian() {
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

        public Builder laoying(Response.Listener<String> listener) {
            success(listener);
            return this;
        }

        public Builder huren(Response.ErrorListener listener) {
            fail(listener);
            return this;
        }

        public taiyang qishi() {
            return new taiyang(this);
        }
    }
}
