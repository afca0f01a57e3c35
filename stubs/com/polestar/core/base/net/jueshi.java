/*
 * Stand-in for the com.polestar.core ad framework's base of a client of its server (obfuscated name "jueshi"):
 * a client names its service (laoying); its URLs are the base URL that the app hands AdCoreConfig, the service and
 * the path; menglong makes a JSON request on the client's context (b_3).
 */
package com.polestar.core.base.net;

import android.content.Context;

public abstract class jueshi {
    protected final Context b_3;

    protected jueshi(Context context) {
        this.b_3 = context;
    }

    /** The client's service on the server. */
    protected abstract String laoying();

    /** The URL of a path of the client's service. */
    protected String buxingzhe(String path) {
        return machi(laoying(), path);
    }

    /** The URL of a path of the given service. */
    protected String machi(String service, String path) {
        return NetUrlUtils.buildUrl(NetUrlUtils.getHost(), service, path);
    }

    protected huixiong.Builder menglong() {
        return huixiong.jueshi(b_3);
    }
}
