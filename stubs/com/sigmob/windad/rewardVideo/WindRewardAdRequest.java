/*
 * Stand-in for the Sigmob ad SDK's reward video request: the placement, the user id and the options that
 * its server's reward check gets.
 */
package com.sigmob.windad.rewardVideo;

import java.util.Map;

public class WindRewardAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }
}
