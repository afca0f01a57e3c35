/*
 * Stand-in for the com.polestar.core ad framework's listener of one ad: the callbacks that a loader
 * answers through.
 */
package com.polestar.core.adcore.core;

public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    default void onVideoFinish() {
    }

    default void onRewardFinish() {
    }

    default void onStimulateSuccess() {
    }

    default void onSkippedVideo() {
    }
}
