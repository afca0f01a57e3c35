/*
 * Stand-in for the CSJ (Pangle) ad SDK's reward video: shown over the activity, it plays for a while;
 * watched to the end it completes and the reward is verified, skipped it is not; "Close" closes it.
 * An ad shown after it expired fails with a video error.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

public class TTRewardVideoAd {
    /**
     * In this stub the video is a fixed timer, unlike the CSJ SDK, which plays the ad's own video
     * for however long that video runs.
     */
    static final long VIDEO_MS = 15000;
    static final long VALID_MS = 30 * 60 * 1000;
    private final AdSlot adSlot;
    private final long expirationTimestamp = System.currentTimeMillis() + VALID_MS;
    private final String requestId = UUID.randomUUID().toString();
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void showRewardVideoAd(Activity activity) {
        if (System.currentTimeMillis() > expirationTimestamp) {
            listener.onVideoError();
            return;
        }
        LinearLayout view = new LinearLayout(activity);
        TextView video = new TextView(activity);
        video.setText("Ad " + adSlot.getCodeId());
        video.setOnClickListener(v -> listener.onAdVideoBarClick());
        Runnable complete = () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
        };
        TextView skip = new TextView(activity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            view.removeCallbacks(complete);
            listener.onSkippedVideo();
            listener.onRewardVerify(false, 0, "reward", 1, "video skipped");
        });
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            view.removeCallbacks(complete);
            ((ViewGroup) view.getParent()).removeView(view);
            listener.onAdClose();
        });
        view.addView(video);
        view.addView(skip);
        view.addView(close);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        view.postDelayed(complete, VIDEO_MS);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.singletonMap("request_id", requestId);
    }

    /**
     * In this stub the listener is ignored and no download happens, unlike the CSJ SDK, which
     * reports the progress of an app download started by the ad to this listener.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }
}
