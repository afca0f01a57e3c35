/*
 * Stand-in for the Kuaishou (KS) full-screen video ad.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd extends KsAd {
    private FullScreenVideoAdInteractionListener listener;

    /**
     * This stub never calls onVideoPlayError, unlike the KS SDK, which reports a video that fails
     * to play through it.
     */
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    KsFullScreenVideoAd(KsScene scene) {
        super(scene);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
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
    }

    @Override
    protected void onSkip() {
        listener.onSkippedVideo();
    }

    @Override
    protected void onDismiss() {
        listener.onPageDismiss();
    }
}
