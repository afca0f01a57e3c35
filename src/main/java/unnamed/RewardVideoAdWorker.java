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

    public RewardVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkAppId) {
        super(ctx, adSource, adPosItem, adListener, adWorkerParams, sdkAppId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader cachedAd) {
        long nsxgx = System.currentTimeMillis();
        super.biddingECPMLoss(cachedAd);
        if (rewardVideoAd != null) {
            String biddingEcpm = getBiddingLossReason();
            HashMap map = buildBiddingLossInfo(cachedAd);
            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + biddingEcpm + StringDecoder.decode("") + map.toString());
            rewardVideoAd.biddingFail(biddingEcpm, map);
        }
        long nsxgxx = System.currentTimeMillis() - nsxgx;
        if (nsxgxx  > 1685447174308L ){
            System.out.println(nsxgxx+"");
        }
    }

    @Override
    protected void doShow(Activity waterfallContainer) {
        long nsxgx = System.currentTimeMillis();
        rewardVideoAd.show();
        long nsxgxx = System.currentTimeMillis() - nsxgx;
        if (nsxgxx  > 1685447174308L ){
            System.out.println(nsxgxx+"");
        }

    }

    @Override
    protected AdSourceType getAdSourceType() {
        long nsxgx = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long nsxgxx = System.currentTimeMillis() - nsxgx;
        if (nsxgxx  > 1685447174308L ){
            System.out.println(nsxgxx+"");
        }

        return adSourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long nsxgx = System.currentTimeMillis();
        boolean baidu = super.isSupportCalculateECPM();
        long nsxgxx = System.currentTimeMillis() - nsxgx;
        if (nsxgxx  > 1685447174308L ){
            System.out.println(nsxgxx+"");
        }

        return baidu;
    }

    @Override
    protected boolean isVideo() {
        long nsxgx = System.currentTimeMillis();
        long nsxgxx = System.currentTimeMillis() - nsxgx;
        if (nsxgxx  > 1685447174308L ){
            System.out.println(nsxgxx+"");
        }

        return true;
    }

    @Override
    protected Object getAdObject() throws Throwable{
        long nsxgx = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two nested private fields
        Object object =  ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get();
        Object  objectx =  ReflectUtils.reflect(object).field(StringDecoder.decode("")).get();
        long nsxgxx = System.currentTimeMillis() - nsxgx;
        if (nsxgxx  > 1685447174308L ){
            System.out.println(nsxgxx+"");
        }

        return objectx;
    }


    @Override
    protected void loadAfterInit() {
        long nsxgx = System.currentTimeMillis();
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long nsxgx = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (rewardVideoAd != null) {
                    AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")+positionId+StringDecoder.decode("")+rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long nsxgxx = System.currentTimeMillis() - nsxgx;
                if (nsxgxx  > 1685447174308L ){
                    System.out.println(nsxgxx+"");
                }

            }

            @Override
            public void onAdClose(float playScale) {
                long nsxgx = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long nsxgxx = System.currentTimeMillis() - nsxgx;
                if (nsxgxx  > 1685447174308L ){
                    System.out.println(nsxgxx+"");
                }

            }

            @Override
            public void onAdClick() {
                long nsxgx = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long nsxgxx = System.currentTimeMillis() - nsxgx;
                if (nsxgxx  > 1685447174308L ){
                    System.out.println(nsxgxx+"");
                }

            }

            @Override
            public void onAdFailed(String reason) {
                long nsxgx = System.currentTimeMillis();
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode("") + reason);
                loadFailStat(reason);
                loadNext();
                long nsxgxx = System.currentTimeMillis() - nsxgx;
                if (nsxgxx  > 1685447174308L ){
                    System.out.println(nsxgxx+"");
                }

            }

            @Override
            public void onAdLoaded() {
                long nsxgx = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                long nsxgxx = System.currentTimeMillis() - nsxgx;
                if (nsxgxx  > 1685447174308L ){
                    System.out.println(nsxgxx+"");
                }

            }

            @Override
            public void onVideoDownloadSuccess() {
                long nsxgx = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (isBiddingMode()){
                    double ecpm =  parseEcpmLevel(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long nsxgxx = System.currentTimeMillis() - nsxgx;
                if (nsxgxx  > 1685447174308L ){
                    System.out.println(nsxgxx+"");
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                long nsxgx = System.currentTimeMillis();
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode(""));
                loadFailStat(StringDecoder.decode(""));
                loadNext();
                long nsxgxx = System.currentTimeMillis() - nsxgx;
                if (nsxgxx  > 1685447174308L ){
                    System.out.println(nsxgxx+"");
                }

            }


            @Override
            public void playCompletion() {
                long nsxgx = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long nsxgxx = System.currentTimeMillis() - nsxgx;
                if (nsxgxx  > 1685447174308L ){
                    System.out.println(nsxgxx+"");
                }

            }

            @Override
            public void onAdSkip(float playScale) {
                long nsxgx = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long nsxgxx = System.currentTimeMillis() - nsxgx;
                if (nsxgxx  > 1685447174308L ){
                    System.out.println(nsxgxx+"");
                }

            }

            @Override
            public void onRewardVerify(boolean b) {
                long nsxgx = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode("") + b);
                if (adListener != null) {
                    adListener.onRewardFinish();
                    if (b) {
                        AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                        adListener.onStimulateSuccess();
                    } else if (adListener instanceof IAdListener2) {
                        ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(-500, StringDecoder.decode("")));
                    }
                }
                long nsxgxx = System.currentTimeMillis() - nsxgx;
                if (nsxgxx  > 1685447174308L ){
                    System.out.println(nsxgxx+"");
                }

            }

        }, false);

        rewardVideoAd.setAppSid(com.polestar.core.adcore.core.b.D().H());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData());
        rewardVideoAd.setRequestParameters(createRequestParametersBuilder().build());
        rewardVideoAd.load();
        long nsxgxx = System.currentTimeMillis() - nsxgx;
        if (nsxgxx  > 1685447174308L ){
            System.out.println(nsxgxx+"");
        }

    }
}
