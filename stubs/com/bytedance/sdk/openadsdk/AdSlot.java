/*
 * Stand-in for the CSJ (Pangle) ad SDK's ad request: the slot id and what the app asks for.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final Builder builder;

    private AdSlot(Builder builder) {
        this.builder = builder;
    }

    public String getCodeId() {
        return builder.codeId;
    }

    public String getBidAdm() {
        return builder.adm;
    }

    public String getUserID() {
        return builder.userId;
    }

    public static class Builder {
        private String codeId;
        private String adm;
        private String userId;
        private String mediaExtra;
        private String primeRit;
        private int adloadSeq;
        private int adCount = 1;
        private int width;
        private int height;
        private int orientation;
        private boolean supportDeepLink;
        private boolean renderControl;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * In this stub the two sizes are ignored and not kept on the slot, unlike the CSJ SDK,
         * where an express ad is laid out at the size given here.
         */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            this.primeRit = primeRit;
            return this;
        }

        public Builder setAdloadSeq(int adloadSeq) {
            this.adloadSeq = adloadSeq;
            return this;
        }

        public Builder supportRenderControl() {
            this.renderControl = true;
            return this;
        }

        /** Loads the ad that a server-to-server bid won, from its markup. */
        public Builder withBid(String adm) {
            this.adm = adm;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
