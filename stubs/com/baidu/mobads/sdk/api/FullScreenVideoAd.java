/*
 * Stand-in for the Baidu ad SDK's full-screen video: it loads, then caches its video, on the main looper
 * ("failed" for an empty slot id); shown (in the SDK's own screen), it plays for 15 s and closes.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class FullScreenVideoAd extends BaiduAd {
    private final FullScreenVideoAdListener listener;

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdSkip(float playScale);

        void playCompletion();

        void onAdClose(float playScale);
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        main.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("no ad for an empty slot id");
                return;
            }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        listener.onAdShow();
        main.postDelayed(() -> {
            listener.playCompletion();
            listener.onAdClose(1f);
        }, VIDEO_MS);
    }
}
