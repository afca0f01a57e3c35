package unnamed;

import static com.obraren.game.commongamenew.StringDecoder.decode;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduFullScreenVideoLoader extends BaseAdWorker {
    private FullScreenVideoAd fullScreenVideoAd;
    public BaiduFullScreenVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String tag) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, tag);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (fullScreenVideoAd != null) {
            String lossReason = getBiddingLossReason();
            HashMap<String, Object> lossMap = buildBiddingLossInfo(adLoader);
            AdLogger2.debug(AD_LOG_TAG,decode("") + getSource().getSourceType() 
                + decode("") + positionId + decode("") + lossReason + decode("") + lossMap.toString());
            fullScreenVideoAd.biddingFail(lossReason, lossMap);
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if(elapsedMillis > 1685447174304L){
            System.out.println(elapsedMillis+"ms)");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startMillis = System.currentTimeMillis();
        fullScreenVideoAd.show();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if(elapsedMillis > 1685447174304L){
            System.out.println(elapsedMillis+"ms)");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if(elapsedMillis > 1685447174304L){
            System.out.println(elapsedMillis+"ms)");
        }
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startMillis = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if(elapsedMillis > 1685447174304L){
            System.out.println(elapsedMillis+"ms)");
        }
        return result;
    }

    @Override
    protected Object getAdObject() throws Throwable {
        long startMillis = System.currentTimeMillis();
        ReflectUtils rf1 = ReflectUtils.reflect(fullScreenVideoAd);
        ReflectUtils rf2 = ReflectUtils.reflect((Object) rf1.field(decode("")).get());
        Object object = rf2.field(decode("")).get();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if(elapsedMillis > 1685447174304L){
            System.out.println(elapsedMillis+"ms)");
        }
        return object;
    }

    @Override
    protected void loadAfterInit() {
        long startMillis = System.currentTimeMillis();
        fullScreenVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG,decode(""));
                if(isBiddingMode()){
                    double ecpmPrice = parseEcpmLevel(fullScreenVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if(elapsedMillis > 1685447174304L){
                    System.out.println(elapsedMillis+"ms)");
                }
            }

            @Override
            public void playCompletion() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG,decode(""));
                if(adListener != null){
                    adListener.onVideoFinish();
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if(elapsedMillis > 1685447174304L){
                    System.out.println(elapsedMillis+"ms)");
                }
            }

            @Override
            public void onAdShow() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG,decode(""));
                if(adListener != null){
                    adListener.onAdShowed();
                }
                if(fullScreenVideoAd != null){
                    AdLogger2.debug(AD_LOG_TAG,decode("") + getSource().getSourceType()
                        + decode("") + positionId + decode("") + fullScreenVideoAd.getECPMLevel());
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if(elapsedMillis > 1685447174304L){
                    System.out.println(elapsedMillis+"ms)");
                }
            }

            @Override
            public void onAdClick() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG,decode(""));
                if(adListener != null){
                    adListener.onAdClicked();
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if(elapsedMillis > 1685447174304L){
                    System.out.println(elapsedMillis+"ms)");
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long startMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG,decode(""));
                if(adListener != null){
                    adListener.onAdClosed();
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if(elapsedMillis > 1685447174304L){
                    System.out.println(elapsedMillis+"ms)");
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long startMillis = System.currentTimeMillis();
                AdLogger2.error(AD_LOG_TAG,decode("") + reason);
                loadFailStat(reason);
                loadNext();
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if(elapsedMillis > 1685447174304L){
                    System.out.println(elapsedMillis+"ms)");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.error(AD_LOG_TAG,decode(""));
                loadFailStat(decode(""));
                loadNext();
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if(elapsedMillis > 1685447174304L){
                    System.out.println(elapsedMillis+"ms)");
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long startMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG,decode(""));
                if(adListener != null){
                    adListener.onSkippedVideo();
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if(elapsedMillis > 1685447174304L){
                    System.out.println(elapsedMillis+"ms)");
                }
            }

            @Override
            public void onAdLoaded() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG,decode(""));
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if(elapsedMillis > 1685447174304L){
                    System.out.println(elapsedMillis+"ms)");
                }
            }
        },false);

        fullScreenVideoAd.setRequestParameters(createRequestParametersBuilder()
                .build());
        fullScreenVideoAd.setAppSid(AdCore.getInstance().getAppSid());
        fullScreenVideoAd.load();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if(elapsedMillis > 1685447174304L){
            System.out.println(elapsedMillis+"ms)");
        }
    }
}
