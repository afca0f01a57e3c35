/*
 * Stand-in for the com.polestar.core ad framework's scene ad request under its obfuscated names: the position id
 * (kaituozhe) and the scene's entrance (huojian) and source (leiting).
 */
package com.polestar.core.base.common.ad;

public class SceneAdRequest {
    private final String positionId;
    private final String entrance;
    private final String source;

    public SceneAdRequest(String positionId, String entrance, String source) {
        this.positionId = positionId;
        this.entrance = entrance;
        this.source = source;
    }

    public String kaituozhe() {
        return positionId;
    }

    public String huojian() {
        return entrance;
    }

    public String leiting() {
        return source;
    }
}
