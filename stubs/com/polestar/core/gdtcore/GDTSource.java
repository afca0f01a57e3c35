/*
 * Stand-in for the com.polestar.core ad framework's GDT ad source: its source type and the app id at GDT.
 */
package com.polestar.core.gdtcore;

import com.polestar.core.adcore.ad.source.AdSource;

public class GDTSource extends AdSource {
    private final String appId;

    public GDTSource(String sourceType, String appId) {
        super(sourceType);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
