/*
 * Stand-in for the Kuaishou (KS) reward video: watched to the end, the reward is verified; skipped, it
 * is not.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int rewardType);
    }

    KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        showFullScreen(activity, config);
    }

    @Override
    protected void onPlayStart() {
        listener.onVideoPlayStart();
    }

    @Override
    protected void onClick() {
        listener.onAdClicked();
    }

    @Override
    protected void onPlayEnd() {
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
    }

    @Override
    protected void onSkip() {
        // The play time handed to onVideoSkipToEnd is always 0 in this stub, while the Kuaishou
        // SDK passes how long the video had played when it was skipped.
        listener.onVideoSkipToEnd(0);
    }

    @Override
    protected void onDismiss() {
        listener.onPageDismiss();
    }
}
