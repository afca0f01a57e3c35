/*
 * Stand-in for the Baidu ad SDK's self-render feed ad: its texts and images are built from the request; the
 * views registered for it report the exposure once on screen and a click when clicked.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Arrays;
import java.util.List;

public class NativeResponse extends BaiduAd {

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    private final RequestParameters parameters;

    NativeResponse(String adPlaceId, RequestParameters parameters) {
        super(adPlaceId);
        this.parameters = parameters;
    }

    public String getTitle() {
        return "Ad " + adPlaceId;
    }

    public String getDesc() {
        return "About ad " + adPlaceId;
    }

    public String getIconUrl() {
        return "https://baidu.invalid/" + adPlaceId + "/icon.png";
    }

    /** One large image; none, when the ad has several small ones. */
    public String getImageUrl() {
        return "";
    }

    public List<String> getMultiPicUrls() {
        String base = "https://baidu.invalid/" + adPlaceId;
        return Arrays.asList(base + "/1.jpg", base + "/2.jpg", base + "/3.jpg");
    }

    public String getBrandName() {
        return "Brand " + adPlaceId;
    }

    public String getBaiduLogoUrl() {
        return "https://baidu.invalid/logo.png";
    }

    /** 1: the ad opens a page; 2: it downloads an app. */
    public int getAdActionType() {
        return 2;
    }

    /** 37: a video ad, for a request that gives the player's width and height; 28: an ad of three images. */
    public int getStyleType() {
        return parameters.getWidth() > 0 && parameters.getHeight() > 0 ? 37 : 28;
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        if (container.isAttachedToWindow()) {
            listener.onADExposed();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    container.removeOnAttachStateChangeListener(this);
                    listener.onADExposed();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public void recordImpression(View view) {
    }
}
