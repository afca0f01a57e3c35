/*
 * Stand-in for the com.polestar.core ad framework's Sigmob ad source: its app id and app key at Sigmob.
 */
package com.polestar.core.sigmobcore;

import com.polestar.core.adcore.ad.source.AdSource;

public class SigmobSource extends AdSource {
    private final String appId;
    private final String sigmobAppKey;

    public SigmobSource(String sourceType, String appId, String sigmobAppKey) {
        super(sourceType);
        this.appId = appId;
        this.sigmobAppKey = sigmobAppKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getSigmobAppKey() {
        return sigmobAppKey;
    }
}
