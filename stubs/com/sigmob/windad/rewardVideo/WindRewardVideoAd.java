/*
 * Stand-in for the Sigmob ad SDK's reward video: it loads on the main looper (an error for an empty
 * placement); shown (in the SDK's own screen), it plays for 15 s, rewards and closes.
 */
package com.sigmob.windad.rewardVideo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindRewardVideoAd {
    static final long VIDEO_MS = 15000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    /**
     * This stub ignores the bid token and loads the same way as loadAd(), unlike Sigmob's SDK,
     * which loads the ad won in the server-side bid that the token names.
     */
    public void loadAd(String bidToken) {
        String placementId = request.getPlacementId();
        main.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onRewardAdPreLoadFail(placementId);
                listener.onRewardAdLoadError(new WindAdError(600100, "placement id is empty"), placementId);
                return;
            }
            ready = true;
            listener.onRewardAdPreLoadSuccess(placementId);
            listener.onRewardAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(HashMap<String, String> options) {
        String placementId = request.getPlacementId();
        ready = false;
        listener.onRewardAdPlayStart(placementId);
        main.postDelayed(() -> {
            listener.onRewardAdPlayEnd(placementId);
            listener.onRewardAdRewarded(new WindRewardInfo(true), placementId);
            listener.onRewardAdClosed(placementId);
        }, VIDEO_MS);
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
