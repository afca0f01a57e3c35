/*
 * Stand-in for the Baidu ad SDK: the part that every ad of the stand-in shares. It is built from the request's
 * slot id and filled at the price (eCPM level, in cents) that BaiduNativeManager.setEcpmLevel sets; win and
 * loss notices go to Baidu's server, which the stand-in does not have.
 */
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

abstract class BaiduAd {
    static final long VIDEO_MS = 15000;
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final String adPlaceId;
    private String appSid;

    BaiduAd(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public String getECPMLevel() {
        return BaiduNativeManager.getEcpmLevel();
    }

    public void biddingSuccess(String ecpmLevel) {
    }

    public void biddingFail(String reason, HashMap<String, Object> winInfo) {
    }
}
