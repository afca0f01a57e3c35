package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdSdkConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.HashMap;

public class BaiduExpressInterstitialWorker extends BaseAdWorker {
    private ExpressInterstitialAd expressInterstitialAd;

    public BaiduExpressInterstitialWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String tag) {
        super(ctx, adSource, positionConfigItem, adListener, params, tag);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTime2 = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (expressInterstitialAd != null) {
            String failReason = getBiddingLossReason();
            HashMap lossInfo = buildBiddingLossInfo(adLoader);
            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("") + positionId + StringDecoder.decode("") + failReason + StringDecoder.decode("") + lossInfo.toString());
            expressInterstitialAd.biddingFail(failReason, lossInfo);
        }
        long timeStamp2 = System.currentTimeMillis();

        if (timeStamp2 - currentTime2 > 1685447174301L) {
            System.out.println((timeStamp2 - currentTime2) + "ms)");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTime2 = System.currentTimeMillis();
        if (expressInterstitialAd != null && expressInterstitialAd.isReady()) {
            expressInterstitialAd.show(activity);
        } else {
            showFailStat(-100, StringDecoder.decode(""));
        }
        long timeStamp2 = System.currentTimeMillis();

        if (timeStamp2 - currentTime2 > 1685447174301L) {
            System.out.println((timeStamp2 - currentTime2) + "ms)");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTime2 = System.currentTimeMillis();
        long timeStamp2 = System.currentTimeMillis();

        if (timeStamp2 - currentTime2 > 1685447174301L) {
            System.out.println((timeStamp2 - currentTime2) + "ms)");
        }
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTime2 = System.currentTimeMillis();
        long timeStamp2 = System.currentTimeMillis();

        if (timeStamp2 - currentTime2 > 1685447174301L) {
            System.out.println((timeStamp2 - currentTime2) + "ms)");
        }
        return super.isSupportCalculateECPM();
    }

    @Override
    protected Object getAdObject() throws Throwable {
        long currentTime2 = System.currentTimeMillis();
        long timeStamp2 = System.currentTimeMillis();

        if (timeStamp2 - currentTime2 > 1685447174301L) {
            System.out.println((timeStamp2 - currentTime2) + "ms)");
        }
        // Reaches the SDK's inner ad object through two private fields
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(expressInterstitialAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
    }

    @Override
    protected void loadAfterInit() {
        long currentTime2 = System.currentTimeMillis();
        expressInterstitialAd = new ExpressInterstitialAd(application, this.positionId);
        expressInterstitialAd.setAppSid(AdSdkConfig.getInstance().getAppSid());
        expressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onADExposed() {
                long currentTime1 = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long timeStamp1 = System.currentTimeMillis();

                if (timeStamp1 - currentTime1 > 1685447174301L) {
                    System.out.println((timeStamp1 - currentTime1) + "ms)");
                }
            }

            @Override
            public void onADExposureFailed() {
                long currentTime1 = System.currentTimeMillis();
                showFailStat(-100, StringDecoder.decode(""));
                long timeStamp1 = System.currentTimeMillis();

                if (timeStamp1 - currentTime1 > 1685447174301L) {
                    System.out.println((timeStamp1 - currentTime1) + "ms)");
                }
            }

            @Override
            public void onADLoaded() {
                long currentTime1 = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                long timeStamp1 = System.currentTimeMillis();

                if (timeStamp1 - currentTime1 > 1685447174301L) {
                    System.out.println((timeStamp1 - currentTime1) + "ms)");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTime1 = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                long timeStamp1 = System.currentTimeMillis();

                if (timeStamp1 - currentTime1 > 1685447174301L) {
                    System.out.println((timeStamp1 - currentTime1) + "ms)");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTime1 = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                long timeStamp1 = System.currentTimeMillis();

                if (timeStamp1 - currentTime1 > 1685447174301L) {
                    System.out.println((timeStamp1 - currentTime1) + "ms)");
                }
            }

            @Override
            public void onAdClick() {
                long currentTime1 = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long timeStamp1 = System.currentTimeMillis();

                if (timeStamp1 - currentTime1 > 1685447174301L) {
                    System.out.println((timeStamp1 - currentTime1) + "ms)");
                }
            }

            @Override
            public void onAdClose() {
                long currentTime1 = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long timeStamp1 = System.currentTimeMillis();

                if (timeStamp1 - currentTime1 > 1685447174301L) {
                    System.out.println((timeStamp1 - currentTime1) + "ms)");
                }
            }

            @Override
            public void onAdFailed(int errorCode, String errorMessage) {
                long currentTime1 = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                loadFailStat(errorCode, errorMessage);
                loadNext();
                long timeStamp1 = System.currentTimeMillis();

                if (timeStamp1 - currentTime1 > 1685447174301L) {
                    System.out.println((timeStamp1 - currentTime1) + "ms)");
                }
            }

            @Override
            public void onLpClosed() {
                long currentTime1 = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                long timeStamp1 = System.currentTimeMillis();

                if (timeStamp1 - currentTime1 > 1685447174301L) {
                    System.out.println((timeStamp1 - currentTime1) + "ms)");
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long currentTime1 = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                loadFailStat(errorCode, errorMessage);
                loadNext();
                long timeStamp1 = System.currentTimeMillis();

                if (timeStamp1 - currentTime1 > 1685447174301L) {
                    System.out.println((timeStamp1 - currentTime1) + "ms)");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long currentTime1 = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                long timeStamp1 = System.currentTimeMillis();

                if (timeStamp1 - currentTime1 > 1685447174301L) {
                    System.out.println((timeStamp1 - currentTime1) + "ms)");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long currentTime1 = System.currentTimeMillis();
                if (isBiddingMode()) {
                    double ecpm = parseEcpmLevel(expressInterstitialAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                    adListener.onAdLoaded();
                }
                long timeStamp1 = System.currentTimeMillis();

                if (timeStamp1 - currentTime1 > 1685447174301L) {
                    System.out.println((timeStamp1 - currentTime1) + "ms)");
                }
            }
        });
        expressInterstitialAd.setRequestParameters(createRequestParametersBuilder().build());
        expressInterstitialAd.load();
        long timeStamp2 = System.currentTimeMillis();

        if (timeStamp2 - currentTime2 > 1685447174301L) {
            System.out.println((timeStamp2 - currentTime2) + "ms)");
        }
    }

}
