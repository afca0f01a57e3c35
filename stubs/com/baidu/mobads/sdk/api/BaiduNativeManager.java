/*
 * Stand-in for the Baidu ad SDK's feed ad loader: a load answers on the main looper through the listener
 * given, with one ad built from the request, or "no ad" for an empty slot id.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    static final int NO_AD = 100002;
    private static String ecpmLevel = "";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adPlaceId;

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean isCacheVideo) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    /** The setting of the price (eCPM level, in cents) that ads are filled at; none until set. */
    public static void setEcpmLevel(String cents) {
        ecpmLevel = cents;
    }

    static String getEcpmLevel() {
        return ecpmLevel;
    }

    public void setAppSid(String appSid) {
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onNoAd(NO_AD, "no ad for an empty slot id");
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, adPlaceId)));
        });
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onNoAd(NO_AD, "no ad for an empty slot id");
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse(adPlaceId, parameters)));
        });
    }
}
