/*
 * Stand-in for the com.polestar.core ad framework's base of a model that talks to its server, made on a context: a
 * model names the path of its requests.
 */
package com.polestar.core.base.net;

import android.content.Context;

public abstract class BaseNetModel {
    protected BaseNetModel(Context context) {
    }

    protected abstract String getRequestPath();
}
