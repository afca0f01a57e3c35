/*
 * Stand-in for the Kuaishou (KS) ad SDK's video play options: orientation and sound.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private final boolean showLandscape;
    private boolean videoSoundEnable = true;

    private KsVideoPlayConfig(Builder builder) {
        showLandscape = builder.showLandscape;
    }

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean landscape) {
            showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(this);
        }
    }
}
