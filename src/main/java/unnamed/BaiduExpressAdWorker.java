package unnamed;

import static com.obraren.game.commongamenew.StringDecoder.decode;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.SdkConfig;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduExpressAdWorker extends BaseAdWorker {
    private ExpressResponse expressAd;
    private final BaiduNativeManager nativeManager;
    private static final int STYLE_TYPE_THREE_QUARTER_WIDTH = 0x29;

    public BaiduExpressAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String tag) {
        super(context, adSource, positionConfigItem, adListener, params, tag);
        this.nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long t = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (expressAd != null) {
            String secondPriceStr = getBiddingLossReason();
            HashMap lossParams = buildBiddingLossInfo(adLoader);
            AdLogger2.debug(AD_LOG_TAG, decode("") + getSource().getSourceType() + decode("") + positionId + decode("") + secondPriceStr + decode("") + lossParams.toString());
            expressAd.biddingFail(secondPriceStr, lossParams);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t > 1685447174307L) {
            System.out.println(t1 - t + "ms)");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long t = System.currentTimeMillis();
        if (expressAd == null || !expressAd.isAdAvailable()) {
            showFailStat(-100, decode(""));
        } else {
            View view = expressAd.getExpressAdView();
            if (params.getBannerContainer() == null || view == null) {
                showFailStat(-100, decode(""));
            } else {
                ViewGroup.LayoutParams layoutParams = null;
                if (expressAd.getStyleType() == STYLE_TYPE_THREE_QUARTER_WIDTH) {
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams = params;
                }
                expressAd.bindInteractionActivity(activity);
                params.getBannerContainer().addView(view, layoutParams);

            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t > 1685447174307L) {
            System.out.println(t1 - t + "ms)");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long t = System.currentTimeMillis();
                AdSourceType result = AdSourceType.FEED;
        long t1 = System.currentTimeMillis();
        if (t1 - t > 1685447174307L) {
            System.out.println(t1 - t + "ms)");
        }
        return result;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long t = System.currentTimeMillis();
                boolean result = super.isSupportCalculateECPM();
        long t1 = System.currentTimeMillis();
        if (t1 - t > 1685447174307L) {
            System.out.println(t1 - t + "ms)");
        }
        return result;
    }

    @Override
    protected Object getAdObject() throws Throwable {
        long t = System.currentTimeMillis();
                // Reads the wrapped ad object out of the response by reflection
                Object result = ReflectUtils.reflect(expressAd).field(decode("")).get();
        long t1 = System.currentTimeMillis();
        if (t1 - t > 1685447174307L) {
            System.out.println(t1 - t + "ms)");
        }
        return result;
    }

    @Override
    protected void loadAfterInit() {
        long t = System.currentTimeMillis();
        RequestParameters requestParameters = createRequestParametersBuilder().build();
        nativeManager.setAppSid(SdkConfig.getInstance().getBaiduAppSid());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long t = System.currentTimeMillis();
                String msg = errorCode + decode("") + errorMessage;
                AdLogger2.debug(AD_LOG_TAG, decode("") + msg);
                loadFailStat(msg);
                loadNext();
                long t1 = System.currentTimeMillis();
                if (t1 - t > 1685447174307L) {
                    System.out.println(t1 - t + "ms)");
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long t = System.currentTimeMillis();
                String msg = errorCode + decode("") + errorMessage;
                AdLogger2.debug(AD_LOG_TAG, decode("") + msg);
                loadFailStat(msg);
                loadNext();
                long t1 = System.currentTimeMillis();
                if (t1 - t > 1685447174307L) {
                    System.out.println(t1 - t + "ms)");
                }
            }

            @Override
            public void onLpClosed() {
                long t = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, decode(""));
                long t1 = System.currentTimeMillis();
                if (t1 - t > 1685447174307L) {
                    System.out.println(t1 - t + "ms)");
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long t = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, decode(""));
                if (list == null || list.size() == 0) {
                    loadFailStat(decode(""));
                    loadNext();
                } else {
                    expressAd = list.get(0);
                    if (isBiddingMode()) {
                        double price = parseEcpmLevel(expressAd.getECPMLevel());
                        setCurADSourceEcpmPrice(price);
                    }

                    expressAd.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdUnionClick() {
                            long t = System.currentTimeMillis();
                            AdLogger2.debug(AD_LOG_TAG, decode(""));
                            long t1 = System.currentTimeMillis();
                            if (t1 - t > 1685447174306L) {
                                System.out.println(t1 - t + "ms)");
                            }
                        }


                        @Override
                        public void onAdExposed() {
                            long t = System.currentTimeMillis();
                            AdLogger2.debug(AD_LOG_TAG, decode(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            if (expressAd != null) {
                                AdLogger2.debug(AD_LOG_TAG, decode("") + getSource().getSourceType() + decode("") + positionId + decode("") + expressAd.getECPMLevel());
                                expressAd.biddingSuccess(expressAd.getECPMLevel());
                            }
                            long t1 = System.currentTimeMillis();
                            if (t1 - t > 1685447174306L) {
                                System.out.println(t1 - t + "ms)");
                            }
                        }


                        @Override
                        public void onAdClick() {
                            long t = System.currentTimeMillis();
                            AdLogger2.debug(AD_LOG_TAG, decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long t1 = System.currentTimeMillis();
                            if (t1 - t > 1685447174306L) {
                                System.out.println(t1 - t + "ms)");
                            }
                        }

                        @Override
                        public void onAdRenderFail(View view, String msg, int errorCode) {
                            long t = System.currentTimeMillis();
                            String s = errorCode + decode("") + msg;
                            AdLogger2.debug(AD_LOG_TAG, decode("") + s);
                            loadFailStat(s);
                            loadNext();
                            long t1 = System.currentTimeMillis();
                            if (t1 - t > 1685447174306L) {
                                System.out.println(t1 - t + "ms)");
                            }
                        }

                        @Override
                        public void onAdRenderSuccess(View feedView, float price1, float price2) {
                            long t = System.currentTimeMillis();
                            AdLogger2.debug(AD_LOG_TAG, decode("") + price1 + decode("") + price2);
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                            long t1 = System.currentTimeMillis();
                            if (t1 - t > 1685447174306L) {
                                System.out.println(t1 - t + "ms)");
                            }
                        }
                    });
                    expressAd.render();
                }
                long t1 = System.currentTimeMillis();
                if (t1 - t > 1685447174307L) {
                    System.out.println(t1 - t + "ms)");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long t = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, decode(""));
                long t1 = System.currentTimeMillis();
                if (t1 - t > 1685447174307L) {
                    System.out.println(t1 - t + "ms)");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long t = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, decode(""));
                long t1 = System.currentTimeMillis();
                if (t1 - t > 1685447174307L) {
                    System.out.println(t1 - t + "ms)");
                }
            }
        });
        long t1 = System.currentTimeMillis();
        if (t1 - t > 1685447174307L) {
            System.out.println(t1 - t + "ms)");
        }
    }
}
