/*
 * Stand-in for the GDT (Tencent) ad SDK's reward video: the SDK shows it in a window of its own over the app;
 * it plays for 15 s, then completes and rewards; a click on it is a click, "Close" closes it. Shown after it
 * expired, it fails with an error.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.Collections;

public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    /**
     * In this stub volumeOn is dropped and the video always "plays" the same way, unlike the GDT
     * SDK, which starts the video muted when volumeOn is false.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(posId, token);
        this.context = context;
        this.listener = listener;
    }

    /**
     * This stub ignores the options, unlike the GDT SDK, which passes their user id and custom
     * data on to the app server's reward check.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        fetch();
    }

    @Override
    protected void onFetched() {
        listener.onADLoad();
        listener.onVideoCached();
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onError(error);
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (isExpired()) {
            listener.onError(new AdError(5012, "the reward video expired"));
            return;
        }
        shown = true;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LinearLayout view = new LinearLayout(context);
        TextView video = new TextView(context);
        video.setText("Ad " + posId);
        video.setOnClickListener(v -> listener.onADClick());
        Runnable complete = () -> {
            listener.onVideoComplete();
            listener.onReward(Collections.singletonMap("transId", token == null ? posId : token));
        };
        TextView close = new TextView(context);
        close.setText("Close");
        close.setOnClickListener(v -> {
            main.removeCallbacks(complete);
            windowManager.removeView(view);
            listener.onADClose();
        });
        view.addView(video);
        view.addView(close);
        windowManager.addView(view, new WindowManager.LayoutParams());
        listener.onADShow();
        listener.onADExpose();
        main.postDelayed(complete, VIDEO_MS);
    }
}
