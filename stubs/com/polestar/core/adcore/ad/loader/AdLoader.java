/*
 * Stand-in for the com.polestar.core ad framework's ad loader: the framework is not to be had here.
 * It keeps what a loader is made with and runs its life cycle: load runs the subclass's load hook,
 * show runs its show hook, and the failure calls record what failed and pass it to the listener.
 */
package com.polestar.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import unnamed.NativeAdData;

public abstract class AdLoader {
    protected final String AD_LOG_TAG = "AdLoader";
    protected final Context context;
    protected final Application application;
    protected final AdSource source;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected final IAdListener adListener;
    protected final AdWorkerParams params;
    protected final String sceneAdId;
    protected String positionId;
    protected double ecpm;
    protected StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    protected boolean isTimeOut;
    /** 0: the SDK's default sound, 1: muted, 2: sound on. */
    protected int mutedConfig;
    /** The native ad data that the framework renders. */
    protected NativeAdData<?> nativeAdData;
    protected String winNoticeUrl;
    protected String lossNoticeUrl;
    protected AdLoader winnerLoader;
    protected double winnerEcpm;
    protected double secondPrice;
    private boolean biddingMode;
    private String failMessage;
    private boolean nextRequested;
    private boolean failNotified;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = (Application) context.getApplicationContext();
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.positionId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
    }

    /** The framework sets whether this loader bids server to server before it loads. */
    public void setBiddingMode(boolean biddingMode) {
        this.biddingMode = biddingMode;
    }

    protected boolean isBiddingMode() {
        return biddingMode;
    }

    public void setMutedConfig(int mutedConfig) {
        this.mutedConfig = mutedConfig;
    }

    /** A bid won at the server: its price is the eCPM, and the ad is loaded with its answer. */
    protected void handleBidSuccess(String bidResponse, Double price, String winNoticeUrl, String lossNoticeUrl) {
        ecpm = price;
        this.winNoticeUrl = winNoticeUrl;
        this.lossNoticeUrl = lossNoticeUrl;
        startLoad();
    }

    protected void setCurADSourceEcpmPrice(Double price) {
        if (price != null) {
            ecpm = price;
        }
    }

    protected double getEcpmByProperty() {
        return ecpm;
    }

    /** The framework tells the loader that it won the auction; the second price is the runner-up's. */
    public void biddingWin(double secondPrice) {
        this.secondPrice = secondPrice;
        sendWinNotification();
    }

    /** The framework tells the loader that another loader won the auction at this price. */
    public void biddingLoss(AdLoader winner, double winnerPrice) {
        winnerLoader = winner;
        winnerEcpm = winnerPrice;
        sendLossNotification();
    }

    protected void sendWinNotification() {
    }

    protected void sendLossNotification() {
    }

    /** The framework's renderer shows the native ad data: the ad is on screen. */
    protected void renderNativeView() {
        if (nativeAdData != null) {
            nativeAdData.notifyAdExposed();
        }
    }

    /** The framework's renderer shows the native ad data as an interstitial over the activity. */
    protected void renderNativeInteraction(Activity activity) {
        renderNativeView();
    }

    public void load() {
        loadAfterInit();
    }

    /** Runs once the SDK is ready: by default the load itself. */
    protected void loadAfterInit() {
        startLoad();
    }

    protected void startLoad() {
        doLoad();
    }

    public void show(Activity activity) {
        doShow(activity);
    }

    /** The subclass's load hook. */
    protected void doLoad() {
    }

    /** The subclass's show hook. */
    protected void doShow(Activity activity) {
    }

    /** This loader could not fill: the listener is told, with the failure recorded (before or after). */
    protected void loadNext() {
        nextRequested = true;
        notifyFailure();
    }

    protected void loadFailStat(String msg) {
        failMessage = msg;
        notifyFailure();
    }

    private synchronized void notifyFailure() {
        if (!nextRequested || failMessage == null || failNotified) {
            return;
        }
        failNotified = true;
        String msg = failMessage;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailed(msg);
            }
        });
    }

    protected void loadFailStat(int code, String msg) {
        loadFailStat(code + "-" + msg);
    }

    protected void showFailStat(int code, String msg) {
        showFailStat(code + "-" + msg);
    }

    protected void showFailStat(String msg) {
        failMessage = msg;
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    protected AdSourceType getAdSourceType() {
        return null;
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    protected Object getAdObject() throws Throwable {
        return null;
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /** Reads the advertiser's facts into the statistics bean. */
    protected void setAdvertisersEvent() {
    }

    /** The user id that a rewarded ad hands its server for the reward check. */
    protected String makeRewardCallbackUserid() {
        return AdCoreConfig.getUser().getCdid();
    }

    /** The extra data that a rewarded ad hands its server: the scene and slot, as JSON. */
    protected String makeRewardCallbackExtraData() {
        return new org.json.JSONObject(java.util.Map.of("sceneAdId", String.valueOf(sceneAdId),
                "positionId", String.valueOf(positionId))).toString();
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public double getEcpm() {
        return ecpm;
    }
}
