package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.polestar.core.adcore.ad.controller.VideoTipsController;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.manager.AdActionControl;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 头条激励广告
 */
public class TtRewardVideoWorker extends CsjBiddingLoader {

    private String monitorId;
    private ArrayList<String> resourceIds;

    private TTRewardVideoAd rewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener;


    public TtRewardVideoWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                               IAdListener adListener, AdWorkerParams params, String tag) {
        super(ctx, adSource, positionConfigItem, adListener, params, tag);
        monitorId = com.obraren.game.commongamenew.StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();

        resourceIds = new ArrayList<>();
        resourceIds.add(com.obraren.game.commongamenew.StringDecoder.decode(""));
    }

    private void notifyShowFailed(int errorCode, String errorMsg) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
            } else {
                adListener.onAdShowFailed();
            }
        }

    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return fetchMediaExtraInfo();
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doLoad() {
        createAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                AdLogger2.error(AD_LOG_TAG, TtRewardVideoWorker.this.toString() +
                        com.obraren.game.commongamenew.StringDecoder.decode("") + sceneAdId + com.obraren.game.commongamenew.StringDecoder.decode("") + positionId + com.obraren.game.commongamenew.StringDecoder.decode("") + code + com.obraren.game.commongamenew.StringDecoder.decode("") + message);
                loadNext();
                loadFailStat(code + com.obraren.game.commongamenew.StringDecoder.decode("") + message);
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AdLogger2.info(AD_LOG_TAG, TtRewardVideoWorker.this.toString() +
                        com.obraren.game.commongamenew.StringDecoder.decode("") + sceneAdId + com.obraren.game.commongamenew.StringDecoder.decode("") + positionId);

                rewardVideoAd = ad;
                recordRequestIds(rewardVideoAd.getMediaExtraInfo());

                rewardVideoAd.setDownloadListener(new CsjDownloadListener(TtRewardVideoWorker.this));
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        AdLogger2.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + sceneAdId + com.obraren.game.commongamenew.StringDecoder.decode("") + positionId);
                        boolean isHasShowView = AdActionControl.getInstance().stopMonitor(monitorId);
                        mStatisticsAdBean.setIsShowWithView(isHasShowView);

                        boolean isSameResourceId = AdActionControl.getInstance().saveResuourceId(com.obraren.game.commongamenew.StringDecoder.decode(""), mStatisticsAdBean.getCsjRequestId());
                        mStatisticsAdBean.setIsSameResource(isSameResourceId);

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        VideoTipsController.getInstance(application).showTips(params != null ? params.getVideoTips() :  "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger2.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                        if (adListener != null) {
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AdLogger2.info(AD_LOG_TAG, TtRewardVideoWorker.this.toString() + com.obraren.game.commongamenew.StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogger2.info(AD_LOG_TAG, TtRewardVideoWorker.this.toString() + com.obraren.game.commongamenew.StringDecoder.decode(""));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                        VideoTipsController.getInstance(application).hideTips();
                    }
                    @Override
                    public void onVideoError() {
                        AdActionControl.getInstance().stopMonitor(monitorId);
                        AdLogger2.info(AD_LOG_TAG, TtRewardVideoWorker.this.toString() + com.obraren.game.commongamenew.StringDecoder.decode("") + sceneAdId + com.obraren.game.commongamenew.StringDecoder.decode("") + positionId);
                        VideoTipsController.getInstance(application).hideTips();
                        boolean isexp = false;
                        if (rewardVideoAd != null) {
                            if (System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp()) {
                                isexp = true;
                            }
                        }
                        showFailStat(com.obraren.game.commongamenew.StringDecoder.decode("") + (isexp ? com.obraren.game.commongamenew.StringDecoder.decode("") : ""));
                        notifyShowFailed(-500, com.obraren.game.commongamenew.StringDecoder.decode(""));
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        AdLogger2.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                        if (adListener != null) {
                            if (rewardVerify) {
                                adListener.onStimulateSuccess();
                            } else if (TtRewardVideoWorker.this.adListener instanceof IAdListener2) {
                                ((IAdListener2) TtRewardVideoWorker.this.adListener).onStimulateFail(new ErrorInfo(errorCode, errorMsg));
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if(adListener != null){
                            adListener.onSkippedVideo();
                        }
                    }
                };


                rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }

    // Reads the ad's internal extra info through reflection on the SDK's private members
    protected JSONObject fetchMediaExtraInfo() throws Throwable{

        Field f = rewardVideoAd.getClass().getDeclaredField(com.obraren.game.commongamenew.StringDecoder.decode(""));
        f.setAccessible(true);
        Object mAdTemplate = f.get(rewardVideoAd);
        Method method = mAdTemplate.getClass().getDeclaredMethod(com.obraren.game.commongamenew.StringDecoder.decode(""));
        JSONObject extra= (JSONObject) method.invoke(mAdTemplate);

        return extra;

    }



    @Override
    protected String getBiddingToken() {
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        return token;
    }

    @Override
    protected void doShow(Activity activity) {
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            AdActionControl.getInstance().startMonitor(monitorId, resourceIds);
            rewardVideoAd.showRewardVideoAd(activity);
        }

    }
}
