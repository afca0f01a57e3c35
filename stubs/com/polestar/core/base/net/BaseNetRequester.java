/*
 * Stand-in for the com.polestar.core ad framework's base of a client of its server: the server-to-server
 * bidding path lies under the base URL that the app hands AdCoreConfig.
 */
package com.polestar.core.base.net;

import android.content.Context;

import com.polestar.core.adcore.core.AdCoreConfig;

public abstract class BaseNetRequester {
    protected final Context context;
    protected final String biddingPath;

    protected BaseNetRequester(Context context) {
        this.context = context;
        this.biddingPath = AdCoreConfig.getBaseUrl() + "/api/s2s/bidding";
    }

    protected abstract String getUrl();
}
