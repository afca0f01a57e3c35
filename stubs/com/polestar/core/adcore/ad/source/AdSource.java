/*
 * Stand-in for the com.polestar.core ad framework's ad source: one ad platform, by its type name.
 */
package com.polestar.core.adcore.ad.source;

public class AdSource {
    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
