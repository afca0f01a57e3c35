/*
 * Stand-in for the com.polestar.core ad framework's scene path: the ad and position a page was opened from.
 */
package com.polestar.core.base.common.ad;

public class SceneAdPath {
    private final String adId;
    private final String positionId;

    public SceneAdPath(String adId, String positionId) {
        this.adId = adId;
        this.positionId = positionId;
    }

    public String getAdId() {
        return adId;
    }

    public String getPositionId() {
        return positionId;
    }
}
