package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreSettings;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.HashMap;
import java.util.List;

/**
 * 信息流
 */
public class BaiduNativeAdLoader extends BaseAdWorker {

    private BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams params, String tag) {
        super(context,adSource,positionItem,adListener,params,tag);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * 向渠道竞败
     */
    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long start = System.currentTimeMillis();
        super.biddingECPMLoss(winner);
        if (nativeResponse != null) {
            String winnerEcpm = getBiddingLossReason();
            HashMap<String, Object> extData = buildBiddingLossInfo(winner);
            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("") +  getSource().getSourceType() +
                    StringDecoder.decode("") + positionId + StringDecoder.decode("") + winnerEcpm + StringDecoder.decode("") + extData.toString());
            nativeResponse.biddingFail(winnerEcpm, extData);
        }

        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1685447174309L) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdShowListener(new AdShowListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long start = System.currentTimeMillis();
                    super.onAdShowed();
                    if (BaiduNativeAdLoader.this.isBiddingMode() && nativeResponse != null) {
                        AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("") + BaiduNativeAdLoader.this.getSource().getSourceType()
                                + StringDecoder.decode("") + positionId + StringDecoder.decode("")
                                + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }

                    long end = System.currentTimeMillis();
                    long costTime = end - start;
                    if (costTime > 1685447174309L) {
                        System.out.println(costTime + "ms)");
                    }
                }
            });
        }
        renderNativeView();

        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1685447174309L) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1685447174309L) {
            System.out.println(costTime + "ms)");
        }
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1685447174309L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    @Override
    protected Object getAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();


        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1685447174309L) {
            System.out.println(costTime + "ms)");
        }
        return object;
    }

    @Override
    protected void loadAfterInit() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder builder = createRequestParametersBuilder();
        int width = 0;
        ViewGroup bannerContainer;
        if (params != null && (bannerContainer = params.getBannerContainer()) != null) {
            width = bannerContainer.getWidth();
        }
        if (width > 0) {
            builder.setWidth(width);
        }
        nativeManager.setAppSid(AdCoreSettings.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));

                long end = System.currentTimeMillis();
                long costTime = end - start;
                if (costTime > 1685447174309L) {
                    System.out.println(costTime + "ms)");
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long start = System.currentTimeMillis();
                String msg = errorCode + StringDecoder.decode("") + errorMessage;
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode("") +  msg);
                loadFailStat(msg);
                loadNext();

                long end = System.currentTimeMillis();
                long costTime = end - start;
                if (costTime > 1685447174309L) {
                    System.out.println(costTime + "ms)");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();

                    long end = System.currentTimeMillis();
                    long costTime = end - start;
                    if (costTime > 1685447174309L) {
                        System.out.println(costTime + "ms)");
                    }
                    return;
                }
                nativeResponse = list.get(0);
                if (isBiddingMode()){
                    double ecpm = parseEcpmLevel(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (nativeResponse.getStyleType() == 37) {
                    AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                    nativeAdData = new NativeAdDataWrapper(context, nativeResponse, adListener);
                    //预加载视频素材
                    XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) nativeResponse;
                    xAdNativeResponse.preloadVideoMaterial();
                } else {
                    AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                    nativeAdData = new NativeImageAdData(nativeResponse, adListener);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long end = System.currentTimeMillis();
                long costTime = end - start;
                if (costTime > 1685447174309L) {
                    System.out.println(costTime + "ms)");
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long start = System.currentTimeMillis();
                String msg = errorCode + StringDecoder.decode("") + errorMessage;
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode("") + msg);
                loadFailStat(msg);
                loadNext();

                long end = System.currentTimeMillis();
                long costTime = end - start;
                if (costTime > 1685447174309L) {
                    System.out.println(costTime + "ms)");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));

                long end = System.currentTimeMillis();
                long costTime = end - start;
                if (costTime > 1685447174309L) {
                    System.out.println(costTime + "ms)");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));

                long end = System.currentTimeMillis();
                long costTime = end - start;
                if (costTime > 1685447174309L) {
                    System.out.println(costTime + "ms)");
                }
            }
        });

        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1685447174309L) {
            System.out.println(costTime + "ms)");
        }
    }
}
