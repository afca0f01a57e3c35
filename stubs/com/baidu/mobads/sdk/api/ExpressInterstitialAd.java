/*
 * Stand-in for the Baidu ad SDK's template interstitial ad: it loads and caches on the main looper ("no ad" for
 * an empty slot id); shown, it lies over the activity; a click on it is a click, "Close" closes it.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(adPlaceId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        main.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onNoAd(BaiduNativeManager.NO_AD, "no ad for an empty slot id");
                return;
            }
            listener.onADLoaded();
            ready = true;
            listener.onVideoDownloadSuccess();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        LinearLayout view = new LinearLayout(activity);
        TextView ad = new TextView(activity);
        ad.setText("Ad " + adPlaceId);
        ad.setOnClickListener(v -> listener.onAdClick());
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            ((ViewGroup) view.getParent()).removeView(view);
            listener.onAdClose();
        });
        view.addView(ad);
        view.addView(close);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADExposed();
    }
}
