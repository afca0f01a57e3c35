/*
 * Stand-in for the Kuaishou (KS) ad SDK's ad request: the slot id, the reward callback data and the
 * answer of a server-to-server bid.
 */
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private final long posId;
    private final Map<String, String> rewardCallbackExtraData;
    private final String bidResponse;

    private KsScene(Builder builder) {
        posId = builder.posId;
        rewardCallbackExtraData = builder.rewardCallbackExtraData;
        bidResponse = builder.bidResponse;
    }

    public long getPosId() {
        return posId;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public static class Builder {
        private final long posId;
        private Map<String, String> rewardCallbackExtraData;
        private String bidResponse;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            rewardCallbackExtraData = extraData;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
