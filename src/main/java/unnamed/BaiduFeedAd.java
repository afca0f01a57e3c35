/*
 * Adapts the Baidu native feed-ad manager to the BaseAdWorker load and show cycle. loadAfterInit
 * asks for feed ads. On success it keeps the first response, records its eCPM in bidding mode,
 * wraps it for display and notifies the listener. On an empty result or an error it records the
 * failure and moves on with loadNext. The nativeResponse field is shared by the bidding reports in
 * doShow and biddingECPMLoss, and both send nothing until a load has set it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 对接百度信息流广告。
 */

public class BaiduFeedAd extends BaseAdWorker{

    /**
     * Built once in the constructor. It reads positionId only after super(...) has returned, so it
     * gets whatever value the base constructor set.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String tag) {
        super(context,source,positionConfigItem,adListener,params,tag);
        nativeManager = new BaiduNativeManager(context,positionId);
    }
    /**
     * Null until onNativeLoad receives a non-empty list. Each later successful load replaces it
     * with that list's first element.
     */
    private NativeResponse nativeResponse;
    @Override
    protected void biddingECPMLoss(AdLoader adLoader){
        super.biddingECPMLoss(adLoader);
        if(nativeResponse != null) {
            String rid = getBiddingLossReason();
            HashMap lossMap = buildBiddingLossInfo(adLoader);
            Logger.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + getSource().getSourceType() + com.obraren.game.commongamenew.StringDecoder.decode("") + positionId + com.obraren.game.commongamenew.StringDecoder.decode("")+rid+com.obraren.game.commongamenew.StringDecoder.decode("")+lossMap.toString());
            nativeResponse.biddingFail(rid,lossMap);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Without wrapped ad data no win listener is attached, but renderNativeView still runs.
        if(nativeAdData != null){
            nativeAdData.setAdShowListener(new AdShowListener(adListener,null){
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // The win is reported only in bidding mode, and the response's own eCPM level
                    // is passed back as the winning price.
                    if (isBiddingMode() && nativeResponse != null) {
                        Logger.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + getSource().getSourceType() + com.obraren.game.commongamenew.StringDecoder.decode("") + positionId+ com.obraren.game.commongamenew.StringDecoder.decode("")+nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return super.isSupportCalculateECPM();
    }

    @Override
    protected Object getAdObject()throws  Throwable{
        // Reads a field of the response by reflection. A missing field surfaces as the Throwable
        // this method declares.
        return ReflectUtils.reflect(nativeResponse).field(com.obraren.game.commongamenew.StringDecoder.decode("")).get();
    }

    @Override
    protected void loadAfterInit() {
        // The app SID from the global config is set on the manager before every load request.
        RequestParameters requestParameters = createRequestParametersBuilder().build();
        nativeManager.setAppSid(AdCoreConfig.getInstance().getSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
                    @Override
                    public void onNativeLoad(List<NativeResponse> list) {
                        Logger.info(AD_LOG_TAG,com.obraren.game.commongamenew.StringDecoder.decode(""));
                        // A null or empty list counts as a failed load: the listener gets no
                        // onAdLoaded, and the next source is tried.
                        if (list == null || list.size() == 0) {
                            loadFailStat(com.obraren.game.commongamenew.StringDecoder.decode(""));
                            loadNext();
                            return;
                        }

                        // Only the first ad in the list is used, and the rest are dropped.
                        nativeResponse = list.get(0);
                        if (isBiddingMode()) {
                            // The eCPM level arrives as a string and is parsed to a double, which
                            // becomes this source's current price for bidding.
                            double ecpm = parseEcpmLevel(nativeResponse.getECPMLevel());
                            setCurADSourceEcpmPrice(ecpm);
                        }
                        nativeAdData = new NativeAdDataWrapper(context,nativeResponse,adListener);
                        // adListener may be null, so the load callback is skipped in that case.
                        if(adListener != null){
                            adListener.onAdLoaded();
                        }

                    }

                    @Override
                    public void onNoAd(int errorCode, String errorMessage) {
                        // onNoAd and onNativeFail are handled the same way: the code and message
                        // are joined, logged, recorded as a failure, and control passes to
                        // loadNext.
                        String errMsg = errorCode+com.obraren.game.commongamenew.StringDecoder.decode("")+errorMessage;
                        Logger.error(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("")+errMsg);
                        loadFailStat(errMsg);
                        loadNext();
                    }

                    @Override
                    public void onLpClosed() {

                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        // The video download outcome is only logged and does not change the load
                        // state.
                        Logger.error(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        Logger.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                    }

                    @Override
                    public void onNativeFail(int errorCode, String errorMessage) {
                        String errMsg = errorCode+com.obraren.game.commongamenew.StringDecoder.decode("")+errorMessage;
                        Logger.error(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("")+errMsg);
                        loadFailStat(errMsg);
                        loadNext();
                    }


                }

        );
    }
}
