/*
 * Stand-in for the GDT (Tencent) ad SDK's splash ad: fetched, it shows in the container given and ticks each
 * half second down from 5 s, then is dismissed; a click on it is a click and dismisses it. Shown after it
 * expired, it answers no ad.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    static final long SHOW_MS = 5000;
    private final Context context;
    private final SplashADListener listener;
    private long left;
    private TextView view;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        this(context, posId, listener, timeout, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout, String token) {
        super(posId, token);
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        fetch();
    }

    @Override
    protected void onFetched() {
        listener.onADLoaded(expireTimestamp);
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onNoAD(error);
    }

    public void showAd(ViewGroup container) {
        if (isExpired()) {
            listener.onNoAD(new AdError(4011, "the splash ad expired"));
            return;
        }
        view = new TextView(context);
        view.setText("Ad " + posId);
        view.setOnClickListener(v -> {
            listener.onADClicked();
            dismiss();
        });
        container.addView(view);
        listener.onADPresent();
        listener.onADExposure();
        left = SHOW_MS;
        tick();
    }

    private void tick() {
        if (view == null) {
            return;
        }
        if (left <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(left);
        left -= 500;
        main.postDelayed(this::tick, 500);
    }

    private void dismiss() {
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            view = null;
            listener.onADDismissed();
        }
    }
}
