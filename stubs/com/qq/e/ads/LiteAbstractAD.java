/*
 * Stand-in for the GDT (Tencent) ad SDK's base of an ad: it loads on the main looper (an error for a slot
 * without an id), is filled at the price that GDTAdSdk's setting gives and is valid for 30 minutes.
 */
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

public abstract class LiteAbstractAD {
    public static final int NO_AD = 5004;
    protected static final long VALID_MS = 30 * 60 * 1000;
    protected static final long VIDEO_MS = 15000;
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final String posId;
    protected final String token;
    protected long expireTimestamp;
    private long expireElapsed;
    private final String requestId = UUID.randomUUID().toString();

    protected LiteAbstractAD(String posId, String token) {
        this.posId = posId;
        this.token = token;
    }

    /** Loads on the main looper: the loaded hook, or the error hook for a slot without an id. */
    protected void fetch() {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                onFailed(new AdError(NO_AD, "no ad for an empty position id"));
                return;
            }
            expireTimestamp = System.currentTimeMillis() + VALID_MS;
            expireElapsed = SystemClock.elapsedRealtime() + VALID_MS;
            onFetched();
        });
    }

    protected abstract void onFetched();

    protected abstract void onFailed(AdError error);

    protected boolean isExpired() {
        return SystemClock.elapsedRealtime() > expireElapsed;
    }

    public int getECPM() {
        return GDTAdSdk.getEcpm();
    }

    public String getECPMLevel() {
        return String.valueOf(GDTAdSdk.getEcpm());
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.singletonMap("request_id", requestId);
    }

    /** The notices go to GDT's server, which the stand-in does not have. */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
