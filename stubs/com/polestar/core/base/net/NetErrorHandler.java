/*
 * Stand-in for the com.polestar.core ad framework's network error handler: it logs the failed request's error.
 */
package com.polestar.core.base.net;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;

public class NetErrorHandler {
    public static void handle(Context context, VolleyError error) {
        Log.w("NetErrorHandler", "request failed", error);
    }
}
