/*
 * Stand-in for the Meishu ad SDK's feed ad loader: a load answers on the main looper with the ads asked
 * for, built from the request, at the price (in cents) that setEcpm sets; an empty slot id gives the
 * platform error, then the load error.
 */
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.loader.AdPlatformError;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdLoader {
    private static String ecpm = "0";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final int count;
    private final RecyclerAdListener listener;

    public RecyclerAdLoader(Context context, String posId, int count, RecyclerAdListener listener) {
        this.posId = posId;
        this.count = count;
        this.listener = listener;
    }

    public static void setEcpm(String cents) {
        ecpm = cents;
    }

    public void loadAd() {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdPlatformError(new AdPlatformError(1001, "empty position id"));
                listener.onAdError();
                return;
            }
            List<RecyclerAdData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new RecyclerAdData(posId, listener));
            }
            listener.onAdLoaded(ads);
            listener.onAdReady(ads);
        });
    }

    public String eCPM() {
        return ecpm;
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
