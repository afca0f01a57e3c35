/*
 * Stand-in for the Kuaishou (KS) ad SDK: the part that every ad of the stand-in shares. An ad is built
 * from its request; a full-screen ad shows over the activity, plays for 15 s ("Skip" skips it) and
 * "Close" closes it.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

abstract class KsAd {
    static final long VIDEO_MS = 15000;
    protected final KsScene scene;
    private final String requestId = UUID.randomUUID().toString();

    KsAd(KsScene scene) {
        this.scene = scene;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.singletonMap("request_id", requestId);
    }

    public int getECPM() {
        return KsAdSDK.getEcpm();
    }

    public boolean isAdEnable() {
        return true;
    }

    protected TextView label(android.content.Context context, String text, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setOnClickListener(onClick);
        return view;
    }

    /** Shows the ad over the activity and plays it; the hooks hear what happens. */
    protected void showFullScreen(Activity activity, KsVideoPlayConfig config) {
        LinearLayout view = new LinearLayout(activity);
        Runnable end = this::onPlayEnd;
        String sound = config == null || config.isVideoSoundEnable() ? "sound on" : "muted";
        view.addView(label(activity, "Ad " + scene.getPosId() + " (" + sound + ")", v -> onClick()));
        view.addView(label(activity, "Skip", v -> {
            view.removeCallbacks(end);
            onSkip();
        }));
        view.addView(label(activity, "Close", v -> {
            view.removeCallbacks(end);
            ((ViewGroup) view.getParent()).removeView(view);
            onDismiss();
        }));
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onPlayStart();
        view.postDelayed(end, VIDEO_MS);
    }

    protected void onPlayStart() {
    }

    protected void onClick() {
    }

    protected void onPlayEnd() {
    }

    protected void onSkip() {
    }

    protected void onDismiss() {
    }
}
