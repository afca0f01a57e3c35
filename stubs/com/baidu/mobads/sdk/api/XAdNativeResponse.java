/*
 * Stand-in for the Baidu ad SDK's feed ad as it comes from a load: its video material can be loaded before
 * it shows.
 */
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {
    private boolean videoMaterialLoaded;

    XAdNativeResponse(String adPlaceId, RequestParameters parameters) {
        super(adPlaceId, parameters);
    }

    public void preloadVideoMaterial() {
        videoMaterialLoaded = true;
    }

    public boolean isVideoMaterialLoaded() {
        return videoMaterialLoaded;
    }
}
