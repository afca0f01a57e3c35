/*
 * Stand-in for the com.polestar.core ad framework's base of a client of a server.
 */
package com.polestar.core.base.net;

import android.content.Context;

public abstract class BaseNetController {
    protected final Context context;

    protected BaseNetController(Context context) {
        this.context = context;
    }

    protected abstract String getBaseUrl();
}
