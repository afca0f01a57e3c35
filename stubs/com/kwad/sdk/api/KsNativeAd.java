/*
 * Stand-in for the Kuaishou (KS) self-render native ad: its texts and images are built from the request;
 * the views registered for it report the show when they are on screen and a click when clicked.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.Arrays;
import java.util.List;

public class KsNativeAd extends KsAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public String getAppName() {
        return "App " + scene.getPosId();
    }

    public String getAdDescription() {
        return "Ad " + scene.getPosId();
    }

    public String getAdSource() {
        return "kuaishou";
    }

    public String getAppIconUrl() {
        return "https://ks.invalid/" + scene.getPosId() + "/icon.png";
    }

    /** The text of the ad's button; this ad's own button has none. */
    public String getActionDescription() {
        return "";
    }

    /** 1: the ad downloads an app; 2: it opens a page. */
    public int getInteractionType() {
        return 1;
    }

    public List<KsImage> getImageList() {
        String base = "https://ks.invalid/" + scene.getPosId();
        return Arrays.asList(new KsImage(base + "/1.jpg"), new KsImage(base + "/2.jpg"));
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return label(context, "Video " + scene.getPosId() + (config.isVideoSoundEnable() ? "" : " (muted)"), null);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    container.removeOnAttachStateChangeListener(this);
                    listener.onAdShow(KsNativeAd.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
