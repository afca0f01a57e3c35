package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.adcore.global.AdSourceType;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.HashMap;

public class RewardVideoAdWorker extends BaseAdWorker {

    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, adPosItem, adListener, adWorkerParams, tag);
    }

    @Override
    protected void biddingECPMLoss(AdLoader cachedAd) {
        long startMillis = System.currentTimeMillis();
        super.biddingECPMLoss(cachedAd);
        if (rewardVideoAd != null) {
            String biddingEcpm = getBiddingLossReason();
            HashMap map = buildBiddingLossInfo(cachedAd);
            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + biddingEcpm + StringDecoder.decode("") + map.toString());
            rewardVideoAd.biddingFail(biddingEcpm, map);
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis  > 1685447174308L ){
            System.out.println(elapsedMillis+"");
        }
    }

    @Override
    protected void doShow(Activity waterfallContainer) {
        long startMillis = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis  > 1685447174308L ){
            System.out.println(elapsedMillis+"");
        }

    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis  > 1685447174308L ){
            System.out.println(elapsedMillis+"");
        }

        return adSourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startMillis = System.currentTimeMillis();
        boolean baidu = super.isSupportCalculateECPM();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis  > 1685447174308L ){
            System.out.println(elapsedMillis+"");
        }

        return baidu;
    }

    @Override
    protected boolean isVideo() {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis  > 1685447174308L ){
            System.out.println(elapsedMillis+"");
        }

        return true;
    }

    @Override
    protected Object getAdObject() throws Throwable{
        long startMillis = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two nested private fields
        Object object =  ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get();
        Object  objectx =  ReflectUtils.reflect(object).field(StringDecoder.decode("")).get();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis  > 1685447174308L ){
            System.out.println(elapsedMillis+"");
        }

        return objectx;
    }


    @Override
    protected void loadAfterInit() {
        long startMillis = System.currentTimeMillis();
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (rewardVideoAd != null) {
                    AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")+positionId+StringDecoder.decode("")+rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis  > 1685447174308L ){
                    System.out.println(elapsedMillis+"");
                }

            }

            @Override
            public void onAdClose(float playScale) {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis  > 1685447174308L ){
                    System.out.println(elapsedMillis+"");
                }

            }

            @Override
            public void onAdClick() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis  > 1685447174308L ){
                    System.out.println(elapsedMillis+"");
                }

            }

            @Override
            public void onAdFailed(String reason) {
                long startMillis = System.currentTimeMillis();
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode("") + reason);
                loadFailStat(reason);
                loadNext();
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis  > 1685447174308L ){
                    System.out.println(elapsedMillis+"");
                }

            }

            @Override
            public void onAdLoaded() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis  > 1685447174308L ){
                    System.out.println(elapsedMillis+"");
                }

            }

            @Override
            public void onVideoDownloadSuccess() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (isBiddingMode()){
                    double ecpm =  parseEcpmLevel(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis  > 1685447174308L ){
                    System.out.println(elapsedMillis+"");
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode(""));
                loadFailStat(StringDecoder.decode(""));
                loadNext();
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis  > 1685447174308L ){
                    System.out.println(elapsedMillis+"");
                }

            }


            @Override
            public void playCompletion() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis  > 1685447174308L ){
                    System.out.println(elapsedMillis+"");
                }

            }

            @Override
            public void onAdSkip(float playScale) {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis  > 1685447174308L ){
                    System.out.println(elapsedMillis+"");
                }

            }

            @Override
            public void onRewardVerify(boolean rewardVerified) {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode("") + rewardVerified);
                if (adListener != null) {
                    adListener.onRewardFinish();
                    if (rewardVerified) {
                        AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                        adListener.onStimulateSuccess();
                    } else if (adListener instanceof IAdListener2) {
                        ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(-500, StringDecoder.decode("")));
                    }
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis  > 1685447174308L ){
                    System.out.println(elapsedMillis+"");
                }

            }

        }, false);

        rewardVideoAd.setAppSid(com.polestar.core.adcore.core.b.D().H());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData());
        rewardVideoAd.setRequestParameters(createRequestParametersBuilder().build());
        rewardVideoAd.load();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis  > 1685447174308L ){
            System.out.println(elapsedMillis+"");
        }

    }
}
