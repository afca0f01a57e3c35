/*
 * Stand-in for the com.polestar.core ad framework's ad position configuration, as its server sends it.
 */
package com.polestar.core.adcore.ad.data;

import java.util.List;

public class PositionConfigBean {
    private String limitStg;
    private List<String> limitAdId;
    private List<String> limitPlatform;

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    /** One ad slot of the position. */
    public static class PositionConfigItem {
        private int adType;
        private String adId;
        private int adPositionType;
        private boolean useIcon;

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        /** The slot id at the ad source. */
        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public boolean isUseIcon() {
            return useIcon;
        }
    }
}
