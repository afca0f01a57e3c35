/*
 * Stand-in for the com.polestar.core ad framework's statistics bean of one ad: the fields that its
 * loaders fill and the statistics reports read. -1 marks an eCPM that is not known.
 */
package com.polestar.core.adcore.ad.statistics.bean;

import org.json.JSONObject;

import java.util.List;

/**
 * Holds one ad's figures as private fields behind getters. Only some fields have setters, and
 * nothing else writes the rest, so those keep Java's defaults (null, 0, false), except the three
 * placement eCPM fields, which start at -1.
 */
public class StatisticsAdBean {
    private String adAppDeveloperName;
    private String adAppName;
    private String adAppPackageName;
    private long adClickTake;
    private long adCloseTake;
    private String adDesc;
    private double adEcpm;
    private String adEcpmReveal;
    private String aderIds;
    private String adFromId;
    private long adImpressingTake;
    private long adImpressionTake;
    private String adMode;
    private String adModule;
    private String adModuleName;
    private String adpoolAdposId;
    private double adPoolCachePlacementEcpm = -1;
    private String adPosDbId;
    private String adPosId;
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String adReflectionAbnormalClassName;
    private long adRequestTake;
    private long adRewardCloseTake;
    private long adRewardTake;
    private String adSdkVersionCode;
    private String adSdkVersionName;
    private String adStyle;
    private String adStyleName;
    private String adTitle;
    private int adType;
    private String advertiser;
    private double cachePlacementEcpm = -1;
    private String cachePlacementId;
    private String cachePlacementPriority;
    private String cachePoolStrWhenAdShow;
    private String cacheSourceId;
    private long cacheTake;
    private int configResultCode;
    private String configResultMessage;
    private String crowdId;
    private String csjRequestId;
    private double currentPlacementEcpm = -1;
    private String currentPlacementId;
    private String currentPlacementPriority;
    private String currentSourceId;
    private String ecpmLimit;
    private JSONObject eventDataJsonObject;
    private String fillAdpos;
    private int fillCount;
    private String fillType;
    private long finishRequestTime;
    private int impressionOrder;
    private String impressionType;
    private boolean install;
    private Boolean isCilckSame;
    private Boolean isSameResource;
    private Boolean isShowWithView;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String limitStg;
    private int limitType;
    private String loadMode;
    private String mediation;
    private String mediationId;
    private String mSessionId;
    private boolean openShare;
    private String placementId;
    private String placementRequestId;
    private String positionId;
    private boolean predict;
    private String predictEcpm;
    private String predictId;
    private String preloadType;
    private String priority;
    private Double promotionPrdEcpm;
    private String reqSessionId;
    private long s2SRequestMaterialTake;
    private long s2SRequestPriceTake;
    private String sessionId;
    private String showLimit;
    private String sourceId;
    private boolean sourceRequestUpload;
    private String sourceSessionId;
    private long startRequestTime;
    private String stgId;
    private String stgName;
    private String stgType;
    private long stratifyBestWaiting;
    private String targetAdWorkerHashCode;
    private int todayImpTimes;
    private int totalImpTimes;
    private int unitRequestNum;
    private int unitRequestType;
    private boolean useLocalStg;
    private String vAdPosId;
    private String vAdPosName;
    private String weight;

    public String getAdAppDeveloperName() {
        return adAppDeveloperName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public String getAdAppName() {
        return adAppName;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public long getAdClickTake() {
        return adClickTake;
    }

    public long getAdCloseTake() {
        return adCloseTake;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    public String getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public String getAderIds() {
        return aderIds;
    }

    public void setAderIds(String aderIds) {
        this.aderIds = aderIds;
    }

    public String getAdFromId() {
        return adFromId;
    }

    public void setAdFromId(String adFromId) {
        this.adFromId = adFromId;
    }

    public long getAdImpressingTake() {
        return adImpressingTake;
    }

    public long getAdImpressionTake() {
        return adImpressionTake;
    }

    public String getAdMode() {
        return adMode;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getAdpoolAdposId() {
        return adpoolAdposId;
    }

    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public String getAdReflectionAbnormalClassName() {
        return adReflectionAbnormalClassName;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    public long getAdRequestTake() {
        return adRequestTake;
    }

    public long getAdRewardCloseTake() {
        return adRewardCloseTake;
    }

    public long getAdRewardTake() {
        return adRewardTake;
    }

    public String getAdSdkVersionCode() {
        return adSdkVersionCode;
    }

    public String getAdSdkVersionName() {
        return adSdkVersionName;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public String getAdStyleName() {
        return adStyleName;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public String getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public String getCachePoolStrWhenAdShow() {
        return cachePoolStrWhenAdShow;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public int getConfigResultCode() {
        return configResultCode;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getCsjRequestId() {
        return csjRequestId;
    }

    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public String getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public String getEcpmLimit() {
        return ecpmLimit;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public String getFillAdpos() {
        return fillAdpos;
    }

    public int getFillCount() {
        return fillCount;
    }

    public String getFillType() {
        return fillType;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public String getImpressionType() {
        return impressionType;
    }

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public Boolean getIsCilckSame() {
        return isCilckSame;
    }

    public void setIsCilckSame(Boolean isCilckSame) {
        this.isCilckSame = isCilckSame;
    }

    public Boolean getIsSameResource() {
        return isSameResource;
    }

    public void setIsSameResource(Boolean isSameResource) {
        this.isSameResource = isSameResource;
    }

    public Boolean getIsShowWithView() {
        return isShowWithView;
    }

    public void setIsShowWithView(Boolean isShowWithView) {
        this.isShowWithView = isShowWithView;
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

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public String getMediation() {
        return mediation;
    }

    public String getMediationId() {
        return mediationId;
    }

    public String getMSessionId() {
        return mSessionId;
    }

    public boolean isOpenShare() {
        return openShare;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    public String getPositionId() {
        return positionId;
    }

    public boolean isPredict() {
        return predict;
    }

    public String getPredictEcpm() {
        return predictEcpm;
    }

    public String getPredictId() {
        return predictId;
    }

    public String getPreloadType() {
        return preloadType;
    }

    public String getPriority() {
        return priority;
    }

    public Double getPromotionPrdEcpm() {
        return promotionPrdEcpm;
    }

    public String getReqSessionId() {
        return reqSessionId;
    }

    public long getS2SRequestMaterialTake() {
        return s2SRequestMaterialTake;
    }

    public long getS2SRequestPriceTake() {
        return s2SRequestPriceTake;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getShowLimit() {
        return showLimit;
    }

    public String getSourceId() {
        return sourceId;
    }

    public boolean isSourceRequestUpload() {
        return sourceRequestUpload;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getStgType() {
        return stgType;
    }

    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    public String getTargetAdWorkerHashCode() {
        return targetAdWorkerHashCode;
    }

    public int getTodayImpTimes() {
        return todayImpTimes;
    }

    public int getTotalImpTimes() {
        return totalImpTimes;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public int getUnitRequestType() {
        return unitRequestType;
    }

    public boolean isUseLocalStg() {
        return useLocalStg;
    }

    public String getvAdPosId() {
        return vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    public String getWeight() {
        return weight;
    }
}
