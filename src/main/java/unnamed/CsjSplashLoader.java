package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.ad.utils.ClickEyeManager;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.SdkSettings;
import com.polestar.core.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class CsjSplashLoader extends CsjBiddingLoader{

    private ClickEyeHandler clickEyeHandler;
    private CSJSplashAd splashAd;
    private ClickEyeManager clickEyeManager;

    private final boolean showAsBanner ;

    public CsjSplashLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String viewTag) {
        super(context,adSource, positionConfigItem,adListener, adWorkerParams, viewTag);

        showAsBanner = positionConfigItem.isUseIcon();
    }

    private void checkBidResult(){
        long curtime=System.currentTimeMillis();
        if (showAsBanner && clickEyeManager != null) {
                boolean isAnimRunning = clickEyeManager.isAnimating();
                String msg = com.obraren.game.commongamenew.StringDecoder.decode("") + isAnimRunning;
                AdLogger2.info(null, msg);
                if (SdkSettings.isDebugMode()){
                    if (!isAnimRunning) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }
        } else if(!showAsBanner){
            AdLogger2.debug(null, com.obraren.game.commongamenew.StringDecoder.decode(""));
        }
        long costTime=System.currentTimeMillis()-curtime;
        if(costTime>1685447168551L)System.out.println(costTime+"ms)");
    }

    private AdSlot buildAdSlot2() {
        long curtime=System.currentTimeMillis();
        AdSlot ret;
        if (showAsBanner) {
            AdSlot.Builder adsloatBuilder = new AdSlot.Builder().setCodeId(positionId).setImageAcceptedSize(1080, 1920);
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int w = bannerContainer.getWidth();
                int h = bannerContainer.getHeight();
                if (w > 0 && h > 0) {
                    adsloatBuilder.setImageAcceptedSize(w, h);
                } else {
                    adsloatBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            if (!(TextUtils.isEmpty(bidResponse))) {
                adsloatBuilder.withBid(bidResponse);
            }
            setPrimeRitAndSeq(adsloatBuilder);
            ret = adsloatBuilder.build();
        } else {
            ret = buildAdSlot();
        }
        long costTime=System.currentTimeMillis()-curtime;
        if(costTime>1685447168551L)System.out.println(costTime+"ms)");
        return ret;
    }

    private void bindClickEye(Activity activity, CSJSplashAd pAd, View pRealView4Click) {
        long curtime=System.currentTimeMillis();
        if(pAd == null || pRealView4Click == null) {
            long costTime=System.currentTimeMillis()-curtime;
            if(costTime>1685447168551L)System.out.println(costTime+"ms)");return ;
        }
        clickEyeHandler = new ClickEyeHandler(activity, pAd, params.getBannerContainer(), pRealView4Click,params.isShouldShowTTSplashAnim());
        pAd.setSplashClickEyeListener(clickEyeHandler);
        clickEyeManager = ClickEyeManager.getInstance();
        clickEyeManager.bind(pAd, pRealView4Click, activity.getWindow().getDecorView());

        long costTime=System.currentTimeMillis()-curtime;
        if(costTime>1685447168551L)System.out.println(costTime+"ms)");
    }

    // Reads an object from the SDK's internal field through reflection
    protected JSONObject extractAdvertiserInfo() throws Throwable{long curtime=System.currentTimeMillis();

        Field filed = splashAd.getClass().getSuperclass().getDeclaredField(com.obraren.game.commongamenew.StringDecoder.decode(""));
        filed.setAccessible(true);
        Object internalObject = filed.get(splashAd);

        Method m = internalObject.getClass().getDeclaredMethod(com.obraren.game.commongamenew.StringDecoder.decode(""));

        JSONObject ret= (JSONObject) m.invoke(internalObject);long costTime=System.currentTimeMillis()-curtime;
        if(costTime>1685447168551L)System.out.println(costTime+"ms)");return ret;
    }

    @Override
    protected void doShow(Activity activity) {long curtime=System.currentTimeMillis();

        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            splashAd.showSplashView(params.getBannerContainer());
            if (showAsBanner) {
                AdLogger2.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
            }
        }long costTime=System.currentTimeMillis()-curtime;
        if(costTime>1685447168551L)System.out.println(costTime+"ms)");
    }

    @Override
    protected AdSourceType getAdSourceType() {long curtime=System.currentTimeMillis();long costTime=System.currentTimeMillis()-curtime;if(costTime>1685447168551L)System.out.println(costTime+"ms)");return AdSourceType.SPLASH;}

    @Override
    protected Object getAdvertisersInformation() throws Throwable {long curtime=System.currentTimeMillis();
        JSONObject ret = extractAdvertiserInfo();long costTime=System.currentTimeMillis()-curtime;
        if(costTime>1685447168551L)System.out.println(costTime+"ms)");return ret;
    }

    @Override
    protected Object getAdObject() {long curtime=System.currentTimeMillis();long costTime=System.currentTimeMillis()-curtime;if(costTime>1685447168551L)System.out.println(costTime+"ms)");return splashAd;}

    @Override
    protected String getBiddingToken() {long curtime=System.currentTimeMillis();String ret = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(),true,3);
        long costTime=System.currentTimeMillis()-curtime;
        if(costTime>1685447168551L)System.out.println(costTime+"ms)");return ret;
    }

    @Override
    protected void doLoad() {long curtime=System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot2();
        TTAdNative adManager = createAdNative();

        adManager.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadFail(CSJAdError pError) {long curtime=System.currentTimeMillis();
                loadNext();
                int     rc = pError.getCode();
                String rm = pError.getMsg();
                loadFailStat(rc + com.obraren.game.commongamenew.StringDecoder.decode("") + rm);
                AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");
            }

            @Override
            public void onSplashLoadSuccess() {long curtime=System.currentTimeMillis();long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd pAd, CSJAdError pError) {long curtime=System.currentTimeMillis();
                loadNext();
                int     rc = pError.getCode();
                String rm = pError.getMsg();
                String errMsg = rc + com.obraren.game.commongamenew.StringDecoder.decode("") + rm;
                loadFailStat(errMsg);
                AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd pAd) {long curtime=System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                splashAd = pAd;
                recordRequestIds(pAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                if (pAd.getInteractionType() == 4) {
                    pAd.setDownloadListener(new CsjDownloadListener(CsjSplashLoader.this));
                }

                //设置SplashAd的交互监听器
                pAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                    @Override
                    public void onSplashAdClick(CSJSplashAd pAd) {long curtime=System.currentTimeMillis();
                        AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd pAd, int pCloseType) {long curtime=System.currentTimeMillis();
                        AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + pCloseType);
                        checkBidResult();
                        if(pCloseType == 1) {
                            AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if ( pCloseType == 2 || pCloseType == 4) {
                            AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        }  else if ( pCloseType == 3) {
                            AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }else{
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        boolean isAnimRunning = ClickEyeManager.getInstance().isAnimating();
                        if (showAsBanner) {
                            if (!isAnimRunning){
                                ClickEyeManager.getInstance().release();
                            }
                        }
                long costTime=System.currentTimeMillis()-curtime;
                        if(costTime>1685447168550L)System.out.println(costTime+"ms)");
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd pAd) {long curtime=System.currentTimeMillis();
                        AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                long costTime=System.currentTimeMillis()-curtime;
                        if(costTime>1685447168550L)System.out.println(costTime+"ms)");
                    }
                });long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");
            }
        }, 5000);long costTime=System.currentTimeMillis()-curtime;
        if(costTime>1685447168551L)System.out.println(costTime+"ms)");
    }

    public static class ClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {
        private static final String TAG = com.obraren.game.commongamenew.StringDecoder.decode("");

        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View clickEyeView;
        private boolean showAnim = false;

        public ClickEyeHandler(Activity activity, CSJSplashAd ad, ViewGroup container, View clickEyeView, boolean showAnim) {
            this.activityRef = new SoftReference<Activity>(activity);
            this.splashAd = ad;
            this.container = container;
            this.clickEyeView = clickEyeView;
            this.showAnim = showAnim;
        }

        @Override
        public void onSplashClickEyeClick() {long curtime=System.currentTimeMillis();
            AdLogger2.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
            long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");
        }

        @Override
        public void onSplashClickEyeClose() {long curtime=System.currentTimeMillis();
            AdLogger2.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
            ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
            boolean isAnimRunning = clickEyeManager.isAnimating();
            clickEyeManager.release();
            long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {long curtime=System.currentTimeMillis();
            AdLogger2.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
            ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
            clickEyeManager.setReadyToShow(true);
            showClickEye(ad);long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");
        }

        private void closeActivity(){long curtime=System.currentTimeMillis();
            if (activityRef.get() == null) {long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");return;
            }
            activityRef.get().finish();long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");
        }

        private void showClickEye(final CSJSplashAd ad) {
            long curtime=System.currentTimeMillis();if (activityRef.get() == null || splashAd == null || container == null) {long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");
                return;
            }
            if(!showAnim) {long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");
                    return;
                }
            ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
            clickEyeManager.startAnimation(clickEyeView, container, new ClickEyeManager.AnimationCallback() {
                @Override
                public void onAnimationEnd() {long curtime=System.currentTimeMillis();
                    //展示开屏点睛view
                    ad.showSplashClickEyeView(container);
                    ClickEyeManager.getInstance().release();
                long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");}

                @Override
                public void onAnimationStateChanged(int code) {long curtime=System.currentTimeMillis();long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");}
            });long costTime=System.currentTimeMillis()-curtime;
                if(costTime>1685447168550L)System.out.println(costTime+"ms)");
        }
    }
}
