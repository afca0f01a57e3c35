package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeAdLoader2 extends BaseAdWorker {
    private NativeResponse nativeResponse;
    private BaiduNativeManager nativeManager;

    public BaiduNativeAdLoader2(Context context, AdSource adSource,
            PositionConfigBean.PositionConfigItem position, IAdListener adListener,
            AdWorkerParams params, String tag) {
        super(context, adSource, position, adListener, params, tag);
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (null != nativeResponse) {
            String ecpmStr = getBiddingLossReason();
            HashMap<String, Object> params = buildBiddingLossInfo(adLoader);
            AdLogger2.debug(AD_LOG_TAG,
                    StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")+positionId
                            +StringDecoder.decode("")+ecpmStr+StringDecoder.decode("")+params.toString());
            nativeResponse.biddingFail(ecpmStr, params);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1685447174303L) {
            System.out.println(elapsed+"");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (null != nativeAdData) {
            nativeAdData.setAdShowListener(new AdShowListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    if (isBiddingMode() && null != nativeResponse) {
                        AdLogger2.debug(AD_LOG_TAG,
                                StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")+positionId
                                        +StringDecoder.decode("")+nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1685447174302L) {
                        System.out.println(elapsed+"");
                    }
                }
            });
        }
        adStyle = 2;
        renderNativeView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1685447174303L) {
            System.out.println(elapsed+"");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1685447174303L) {
            System.out.println(elapsed+"");
        }
        return sourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSupport = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1685447174303L) {
            System.out.println(elapsed+"");
        }
        return isSupport;
    }

    @Override
    protected Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object os = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1685447174303L) {
            System.out.println(elapsed+"");
        }
        return os;
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters = createRequestParametersBuilder().build();
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                message = reason + StringDecoder.decode("") + message;
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode("")+message);
                loadFailStat(message);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1685447174302L) {
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                if (null == list || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1685447174302L) {
                        System.out.println(elapsed+"");
                    }
                    return;
                }
                nativeResponse = list.get(0);
                if (isBiddingMode()) {
                    double ecpm =parseEcpmLevel(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                if(nativeResponse.getStyleType() == 37){
                    AdLogger2.info(AD_LOG_TAG,StringDecoder.decode(""));
                    nativeAdData = new NativeAdDataWrapper(context,nativeResponse,adListener);
                    ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                }
                else{
                    AdLogger2.info(AD_LOG_TAG,StringDecoder.decode(""));
                    nativeAdData = new NativeImageAdData(nativeResponse, adListener);
                }
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1685447174302L) {
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1685447174302L) {
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                message = reason + StringDecoder.decode("")+ message;
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode("") + message);
                loadFailStat(message);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1685447174302L) {
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1685447174302L) {
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1685447174302L) {
                    System.out.println(elapsed+"");
                }
            }

        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1685447174303L) {
            System.out.println(elapsed+"");
        }
    }
}
