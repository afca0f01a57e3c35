/*
 * Fixed value holding one ad event for the statistics SDK. The constructor takes every field in
 * declaration order, and each getter returns its field unchanged. Nothing is checked, so null
 * strings pass through as given.
 */
package unnamed;

import java.util.Map;

/**
 * One ad event for the statistics SDK: which ad, what happened to it, at what price, from which channels.
 */
public final class AdEvent {
    private final String eventId;
    private final String adId;
    private final String placementId;
    private final String operate;
    private final String adType;
    private final String resourceType;
    private final String adn;
    /**
     * ifPrice is boxed and may be null, unlike the primitive price, which always holds a number.
     */
    private final Boolean ifPrice;
    private final double price;
    private final String unionType;
    private final String thirdSdkVersion;
    private final String firstChannel;
    private final String secondChannel;
    private final Map<String, Object> extras;

    /**
     * Fourteen positional arguments, eleven of them Strings, so callers must keep this exact
     * order; swapped Strings still compile.
     */
    public AdEvent(String eventId, String adId, String placementId, String operate, String adType, String resourceType,
                   String adn, Boolean ifPrice, double price, String unionType, String thirdSdkVersion,
                   String firstChannel, String secondChannel, Map<String, Object> extras) {
        this.eventId = eventId;
        this.adId = adId;
        this.placementId = placementId;
        this.operate = operate;
        this.adType = adType;
        this.resourceType = resourceType;
        this.adn = adn;
        this.ifPrice = ifPrice;
        this.price = price;
        this.unionType = unionType;
        this.thirdSdkVersion = thirdSdkVersion;
        this.firstChannel = firstChannel;
        this.secondChannel = secondChannel;
        this.extras = extras;
    }

    public String getEventId() {
        return eventId;
    }

    public String getAdId() {
        return adId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getOperate() {
        return operate;
    }

    public String getAdType() {
        return adType;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getAdn() {
        return adn;
    }

    public Boolean getIfPrice() {
        return ifPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getUnionType() {
        return unionType;
    }

    public String getThirdSdkVersion() {
        return thirdSdkVersion;
    }

    public String getFirstChannel() {
        return firstChannel;
    }

    public String getSecondChannel() {
        return secondChannel;
    }

    /**
     * Returns the map the caller passed in, not a copy, so the event's extras can change through
     * it.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }
}
