/*
 * Stand-in for the CSJ (Pangle) ad SDK's splash ad: its view shows in the container given and counts
 * down; a click on the ad jumps (close type 3), "Skip" closes it (type 1), the end of the count closes it
 * (type 2), and with a click-eye listener set the ad is then ready to show as a small window.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

public class CSJSplashAd {
    static final long COUNT_DOWN_MS = 5000;
    private final FrameLayout splashView;
    private final String requestId = UUID.randomUUID().toString();
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    CSJSplashAd(Context context, AdSlot adSlot) {
        splashView = new FrameLayout(context);
        TextView content = new TextView(context);
        content.setText("Ad " + adSlot.getCodeId());
        content.setOnClickListener(v -> {
            listener.onSplashAdClick(this);
            close(3);
        });
        TextView skip = new TextView(context);
        skip.setText("Skip");
        skip.setOnClickListener(v -> close(1));
        splashView.addView(content);
        splashView.addView(skip);
    }

    public void showSplashView(ViewGroup container) {
        container.addView(splashView);
        listener.onSplashAdShow(this);
        splashView.postDelayed(() -> close(2), COUNT_DOWN_MS);
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        if (closeType == 2 && clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeReadyToShow(this);
        } else if (splashView.getParent() != null) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        listener.onSplashAdClose(this, closeType);
    }

    /** Shows the small window of the ad; a click on it opens the ad and closes the window. */
    public void showSplashClickEyeView(ViewGroup container) {
        if (splashView.getParent() != null) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        TextView eye = new TextView(container.getContext());
        eye.setText("Ad");
        eye.setOnClickListener(v -> {
            clickEyeListener.onSplashClickEyeClick();
            container.removeView(eye);
            clickEyeListener.onSplashClickEyeClose();
        });
        container.addView(eye);
    }

    public View getSplashView() {
        return splashView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.singletonMap("request_id", requestId);
    }

    /** 3: the ad opens a landing page (4 would be an app download). */
    public int getInteractionType() {
        return 3;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener clickEyeListener) {
        this.clickEyeListener = clickEyeListener;
    }
}
