/*
 * Stand-in for the com.polestar.core ad framework's one Volley request queue of the app. A URL rewriter may be
 * set (a test points the framework's fixed hosts at a local server); each request's URL goes through it.
 */
package com.polestar.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class RequestQueueProvider {
    private static RequestQueue requestQueue;
    private static HurlStack.UrlRewriter urlRewriter;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext(),
                    new HurlStack(url -> urlRewriter == null ? url : urlRewriter.rewriteUrl(url)));
        }
        return requestQueue;
    }

    public static void setUrlRewriter(HurlStack.UrlRewriter rewriter) {
        urlRewriter = rewriter;
    }
}
