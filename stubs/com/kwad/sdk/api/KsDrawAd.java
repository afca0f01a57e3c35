/*
 * Stand-in for the Kuaishou (KS) draw (full-screen vertical video) ad: its view plays once it is on screen;
 * a click on it is a click.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends KsAd {
    private AdInteractionListener listener;
    private View drawView;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    KsDrawAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (drawView == null) {
            drawView = label(context, "Ad " + scene.getPosId(), v -> listener.onAdClicked());
            // This stub only reports show, start and pause from attach and detach, and never calls
            // resume, end or error, unlike the KS SDK, which reports these as its video plays.
            drawView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    listener.onVideoPlayPause();
                }
            });
        }
        return drawView;
    }
}
