/*
 * Stand-in for the Baidu ad SDK's reward video: it loads, then caches its video, on the main looper ("failed"
 * for an empty slot id); shown (in the SDK's own screen), it plays for 15 s, then the reward is verified,
 * which Baidu's server does for a user id that the app set, and it closes.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class RewardVideoAd extends BaiduAd {
    private final RewardVideoAdListener listener;
    private String userId;
    private String extraInfo;

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdSkip(float playScale);

        void playCompletion();

        void onRewardVerify(boolean verified);

        void onAdClose(float playScale);
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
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
            listener.onRewardVerify(!TextUtils.isEmpty(userId));
            listener.onAdClose(1f);
        }, VIDEO_MS);
    }
}
