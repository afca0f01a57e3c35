/*
 * Stand-in for the Baidu ad SDK's splash ad: it loads and caches on the main looper ("failed" for an empty slot
 * id); shown in its container it counts down 5 s and is dismissed; a click on it is a click.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd extends BaiduAd {
    static final long SHOW_MS = 5000;
    private final Context context;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("no ad for an empty slot id");
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("Ad " + adPlaceId);
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view);
        listener.onAdPresent();
        main.postDelayed(() -> {
            container.removeView(view);
            listener.onAdDismissed();
        }, SHOW_MS);
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
