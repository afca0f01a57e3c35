/*
 * Stand-in for the Kuaishou (KS) ad SDK's load manager: a load answers on the main looper through the
 * listener given, with one ad built from the request, or an empty answer for a slot id that is not
 * positive; the bid token of a server-to-server bid is made from the slot.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public class KsLoadManager {
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    /**
     * No load in this stub ever calls onError; a slot id of 0 or below gets an empty list, or a
     * null splash ad. The KS SDK reports a failed request through onError instead.
     */
    private static <T> List<T> answer(KsScene scene, Function<KsScene, T> make) {
        return scene.getPosId() > 0 ? Collections.singletonList(make.apply(scene)) : Collections.emptyList();
    }

    /**
     * In this stub the token is built only from the slot id. The KS SDK's bid token carries the
     * SDK's own request data.
     */
    public String getBidRequestToken(KsScene scene) {
        return scene.getPosId() > 0 ? Base64.encodeToString(("ks:" + scene.getPosId()).getBytes(), Base64.NO_WRAP) : "";
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        main.post(() -> listener.onDrawAdLoad(answer(scene, KsDrawAd::new)));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        main.post(() -> {
            List<KsFullScreenVideoAd> ads = answer(scene, KsFullScreenVideoAd::new);
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        main.post(() -> {
            List<KsInterstitialAd> ads = answer(scene, KsInterstitialAd::new);
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        main.post(() -> listener.onNativeAdLoad(answer(scene, KsNativeAd::new)));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        main.post(() -> {
            List<KsRewardVideoAd> ads = answer(scene, KsRewardVideoAd::new);
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        main.post(() -> {
            List<KsSplashScreenAd> ads = answer(scene, KsSplashScreenAd::new);
            listener.onRequestResult(ads.size());
            listener.onSplashScreenAdLoad(ads.isEmpty() ? null : ads.get(0));
        });
    }
}
