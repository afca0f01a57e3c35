/*
 * Stand-in for the Meishu ad SDK's listener of a feed ad load.
 */
package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.loader.AdPlatformError;

import java.util.List;

public interface RecyclerAdListener {
    void onAdLoaded(List<RecyclerAdData> ads);

    void onAdReady(List<RecyclerAdData> ads);

    void onAdExposure();

    void onAdClosed();

    void onAdPlatformError(AdPlatformError error);

    void onAdError();

    void onAdRenderFail(String message, int code);
}
