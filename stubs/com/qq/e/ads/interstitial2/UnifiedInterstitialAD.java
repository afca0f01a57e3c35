/*
 * Stand-in for the GDT (Tencent) ad SDK's full-screen interstitial ad: loaded, it shows over the activity and
 * plays its video for 15 s; a click on it is a click, "Close" closes it.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Never asks a server: loading only checks the id, and showing adds a plain text view on a 15 s
 * timer, unlike the GDT SDK, which fetches and renders a real ad.
 */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private LinearLayout view;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> tags, String token) {
        super(posId, token);
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * An empty body: the options are ignored here, while the GDT SDK applies them to the ad's
     * video.
     */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void loadFullScreenAD() {
        fetch();
    }

    @Override
    protected void onFetched() {
        listener.onADReceive();
        listener.onVideoCached();
        listener.onRenderSuccess();
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onNoAD(error);
    }

    public void showFullScreenAD(Activity activity) {
        view = new LinearLayout(activity);
        TextView video = new TextView(activity);
        video.setText("Ad " + posId);
        video.setOnClickListener(v -> listener.onADClicked());
        Runnable complete = () -> mediaListener.onVideoComplete();
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            view.removeCallbacks(complete);
            destroy();
            listener.onADClosed();
        });
        view.addView(video);
        view.addView(close);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoInit();
            mediaListener.onVideoReady(VIDEO_MS);
            mediaListener.onVideoStart();
            view.postDelayed(complete, VIDEO_MS);
        }
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
