/*
 * Stand-in for the Kuaishou (KS) interstitial ad.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd extends KsAd {
    private AdInteractionListener listener;

    /**
     * This stub never calls onVideoPlayError, unlike the KS SDK, which reports a video that fails
     * to play through it.
     */
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    KsInterstitialAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        showFullScreen(activity, config);
    }

    @Override
    protected void onPlayStart() {
        listener.onAdShow();
        listener.onVideoPlayStart();
    }

    @Override
    protected void onClick() {
        listener.onAdClicked();
    }

    @Override
    protected void onPlayEnd() {
        listener.onVideoPlayEnd();
    }

    @Override
    protected void onSkip() {
        listener.onSkippedAd();
    }

    @Override
    protected void onDismiss() {
        listener.onAdClosed();
        listener.onPageDismiss();
    }
}
