package unnamed;

import static com.obraren.game.commongamenew.StringDecoder.decode;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdWorker extends BaseAdWorker {

    private NativeResponse nativeResponse;
    private final BaiduNativeManager nativeManager;


    public BaiduFeedAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx,adSource,positionConfigItem,adListener,adWorkerParams,tag);
        nativeManager = new BaiduNativeManager(ctx, positionId, true);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader){
        long startMillis = System.currentTimeMillis();

        super.biddingECPMLoss(adLoader);
        if(nativeResponse != null){
            String reason = getBiddingLossReason();
            HashMap lossParams = buildBiddingLossInfo(adLoader);
            AdLogger2.debug(AD_LOG_TAG, decode("") + getSource().getSourceType() + decode("") + positionId + decode("") +reason + decode("")+ lossParams.toString());
            nativeResponse.biddingFail(reason, lossParams);
        }

        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1685447174308L) {
            System.out.println((endMillis - startMillis) + "ms)");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startMillis = System.currentTimeMillis();

        if (params == null || params.getBannerContainer() == null) {

            String failMsg = decode("");
            AdLogger2.error(AD_LOG_TAG,failMsg);
            loadFailStat(failMsg);
            loadNext();

            long endMillis = System.currentTimeMillis();
            if ((endMillis - startMillis) > 1685447174308L) {
                System.out.println((endMillis - startMillis) + "ms)");
            }
            return;
        }

        if (nativeAdData != null) {
            nativeAdData.setAdShowListener(new AdShowListener(adListener, null) {
                @Override
                public void onAdShowed() {

                    long startMillis = System.currentTimeMillis();

                    super.onAdShowed();
                    if(isBiddingMode()&&nativeResponse!=null){
                        AdLogger2.debug(AD_LOG_TAG,decode("")+ getSource().getSourceType()  +decode("")+ positionId+decode("")+nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }

                    long endMillis = System.currentTimeMillis();
                    if ((endMillis - startMillis) > 1685447174307L) {
                        System.out.println((endMillis - startMillis) + "ms)");
                    }
                }
            });
        }
        renderNativeView();

        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1685447174308L) {
            System.out.println((endMillis - startMillis) + "ms)");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {

        long startMillis = System.currentTimeMillis();

        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1685447174308L) {
            System.out.println((endMillis - startMillis) + "ms)");
        }
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {

        long startMillis = System.currentTimeMillis();

        boolean supportCalculateECPM = super.isSupportCalculateECPM();

        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1685447174308L) {
            System.out.println((endMillis - startMillis) + "ms)");
        }
        return supportCalculateECPM;
    }

    @Override
    protected boolean isVideo() {

        long startMillis = System.currentTimeMillis();

        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1685447174308L) {
            System.out.println((endMillis - startMillis) + "ms)");
        }
        return true;
    }

    @Override
    protected Object getAdObject() throws Throwable{

        long startMillis = System.currentTimeMillis();

        Object nativeObject = ReflectUtils.reflect(nativeResponse).field(decode("")).get();

        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1685447174308L) {
            System.out.println((endMillis - startMillis) + "ms)");
        }
        return nativeObject;
    }

    @Override
    protected void loadAfterInit() {

        long startMillis = System.currentTimeMillis();

        // 16:9 ad area across the app screen width
        int screenWidth = ScreenUtils.getAppScreenWidth();
        RequestParameters requestParameters = createRequestParametersBuilder()
                .setWidth(screenWidth)
                .setHeight((int)(screenWidth/1.7777778f))
                .build();

        nativeManager.setAppSid(com.polestar.core.adcore.core.b.D().H());

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {

                long startMillis = System.currentTimeMillis();

                AdLogger2.info(AD_LOG_TAG,decode(""));
                if(list == null||list.size() == 0) {
                    String msg = decode("");
                    loadFailStat(msg);
                    loadNext();

                    long endMillis = System.currentTimeMillis();
                    if ((endMillis - startMillis) > 1685447174307L) {
                        System.out.println((endMillis - startMillis) + "ms)");
                    }
                    return ;
                }
                nativeResponse = list.get(0);


                if(isBiddingMode()){
                    double ecpm = parseEcpmLevel(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                nativeAdData = new NativeAdDataWrapper(context,nativeResponse,adListener);

                ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                if(adListener!=null){
                    adListener.onAdLoaded();
                }

                long endMillis = System.currentTimeMillis();
                if ((endMillis - startMillis) > 1685447174307L) {
                    System.out.println((endMillis - startMillis) + "ms)");
                }
            }

            @Override
            public void onLpClosed() {

                long startMillis = System.currentTimeMillis();

                AdLogger2.info(AD_LOG_TAG,decode(""));

                long endMillis = System.currentTimeMillis();
                if ((endMillis - startMillis) > 1685447174307L) {
                    System.out.println((endMillis - startMillis) + "ms)");
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {

                long startMillis = System.currentTimeMillis();

                String msg = errorCode + decode("") + errorMessage;
                AdLogger2.error(AD_LOG_TAG,decode("") + msg);
                loadFailStat(msg);
                loadNext();

                long endMillis = System.currentTimeMillis();
                if ((endMillis - startMillis) > 1685447174307L) {
                    System.out.println((endMillis - startMillis) + "ms)");
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {

                long startMillis = System.currentTimeMillis();

                String msg = errorCode + decode("") + errorMessage;
                AdLogger2.error(AD_LOG_TAG,decode("") + msg);
                loadFailStat(msg);
                loadNext();

                long endMillis = System.currentTimeMillis();
                if ((endMillis - startMillis) > 1685447174307L) {
                    System.out.println((endMillis - startMillis) + "ms)");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {

                long startMillis = System.currentTimeMillis();

                AdLogger2.info(AD_LOG_TAG,decode(""));
                long endMillis = System.currentTimeMillis();
                if ((endMillis - startMillis) > 1685447174307L) {
                    System.out.println((endMillis - startMillis) + "ms)");
                }
            }

            @Override
            public void onVideoDownloadFailed() {

                long startMillis = System.currentTimeMillis();

                AdLogger2.info(AD_LOG_TAG,decode(""));

                long endMillis = System.currentTimeMillis();
                if ((endMillis - startMillis) > 1685447174307L) {
                    System.out.println((endMillis - startMillis) + "ms)");
                }
            }
        });

        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1685447174308L) {
            System.out.println((endMillis - startMillis) + "ms)");
        }
    }

}
