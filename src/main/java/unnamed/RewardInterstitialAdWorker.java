package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreManager;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class RewardInterstitialAdWorker extends GdtRewardVideoLoader {

    private UnifiedInterstitialAD interstitialAd;

    public RewardInterstitialAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams,String tag) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams,tag);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startMillis=System.currentTimeMillis();
        JSONObject jsonObject = fetchAdvertiserInfo();
        long costTime=System.currentTimeMillis()-startMillis;
        if(costTime>1685447169588L){
            System.out.println(costTime+ "ms)");
        }
        return jsonObject;
    }

    protected JSONObject fetchAdvertiserInfo() throws Throwable{
        long startMillis=System.currentTimeMillis();
        // 通过反射逐层读取SDK内部字段
        Object requestDataObject = ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(),com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
        Object info = ReflectUtil.getFieldValue(requestDataObject, requestDataObject.getClass(),com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
        info = ReflectUtil.getFieldValue(info, info.getClass(),com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
        info = ReflectUtil.getFieldValue(info, info.getClass(),com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
        JSONObject infoData = (JSONObject) ReflectUtil.getFieldValue(info, info.getClass().getSuperclass(),com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
        long costTime=System.currentTimeMillis()-startMillis;
        if(costTime>1685447169588L){
            System.out.println(costTime+ "ms)");
        }
        return infoData;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startMillis=System.currentTimeMillis();
        long costTime=System.currentTimeMillis()-startMillis;
        if(costTime>1685447169588L){
            System.out.println(costTime+ "ms)");
        }
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startMillis=System.currentTimeMillis();
        long costTime=System.currentTimeMillis()-startMillis;
        if(costTime>1685447169588L){
            System.out.println(costTime+ "ms)");
        }
        return true;
    }


    @Override
    protected void doShow(Activity activity) {
        long startMillis=System.currentTimeMillis();
        if(interstitialAd != null){
            interstitialAd.showFullScreenAD(activity);
        }
        long costTime=System.currentTimeMillis()-startMillis;
        if(costTime>1685447169588L){
            System.out.println(costTime+ "ms)");
        }
    }


    @Override
    protected void notifyBiddingWin() {
        long startMillis=System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(bidEcpm);
        }
        long costTime=System.currentTimeMillis()-startMillis;
        if(costTime>1685447169588L){
            System.out.println(costTime+ "ms)");
        }
    }


    @Override
    protected void notifyBiddingLoss(String reason, int highestPrice) {
        long startMillis=System.currentTimeMillis();
        if (interstitialAd != null) {
            AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("") + getSource().getSourceType() + com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("") + positionId
                    + com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("") + reason + com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("") + highestPrice);
            interstitialAd.sendLossNotification(highestPrice, 1, reason);
        }
        long costTime=System.currentTimeMillis()-startMillis;
        if(costTime>1685447169588L){
            System.out.println(costTime+ "ms)");
        }
    }

    @Override
    protected void doLoad() {
        long startMillis=System.currentTimeMillis();
        if(hostActivity == null){
            String errorStr = com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("");
            AdLogger2.debug(AD_LOG_TAG, errorStr);
            loadNext();
            loadFailStat(errorStr);
            if(AdCoreManager.getInstance().isDebugMode()){
                Toast.makeText(context,com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("") + sceneAdId+" " + errorStr,Toast.LENGTH_SHORT).show();
            }
            long costTime=System.currentTimeMillis()-startMillis;
            if(costTime>1685447169588L){
                System.out.println(costTime+ "ms)");
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            /**
             * 广告加载成功
             */
            @Override
            public void onADReceive() {
                long startMillis=System.currentTimeMillis();
                AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                updateEcpmPrice(interstitialAd.getECPM(),interstitialAd.getECPMLevel());
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startMillis=System.currentTimeMillis();
                        AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                        long costTime=System.currentTimeMillis()-startMillis;
                        if(costTime>1685447169587L){
                            System.out.println(costTime+ "ms)");
                        }
                    }
                    @Override
                    public void onVideoLoading() {
                        long startMillis=System.currentTimeMillis();
                        AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                        long costTime=System.currentTimeMillis()-startMillis;
                        if(costTime>1685447169587L){
                            System.out.println(costTime+ "ms)");
                        }
                    }
                    @Override
                    public void onVideoReady(long videoDuration) {
                        long startMillis=System.currentTimeMillis();
                        AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("") + videoDuration);
                        long costTime=System.currentTimeMillis()-startMillis;
                        if(costTime>1685447169587L){
                            System.out.println(costTime+ "ms)");
                        }
                    }
                    @Override
                    public void onVideoStart() {
                        long startMillis=System.currentTimeMillis();
                        AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                        long costTime=System.currentTimeMillis()-startMillis;
                        if(costTime>1685447169587L){
                            System.out.println(costTime+ "ms)");
                        }
                    }
                    @Override
                    public void onVideoPause() {
                        long startMillis=System.currentTimeMillis();
                        AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                        long costTime=System.currentTimeMillis()-startMillis;
                        if(costTime>1685447169587L){
                            System.out.println(costTime+ "ms)");
                        }
                    }
                    @Override
                    public void onVideoComplete() {
                        long startMillis=System.currentTimeMillis();
                        AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                        long costTime=System.currentTimeMillis()-startMillis;
                        if(costTime>1685447169587L){
                            System.out.println(costTime+ "ms)");
                        }
                    }
                    @Override
                    public void onVideoError(AdError error) {
                        long startMillis=System.currentTimeMillis();
                        AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("") + (error != null ? com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("") + error.getErrorMsg() +com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("") + error.getErrorCode() : ""));
                        long costTime=System.currentTimeMillis()-startMillis;
                        if(costTime>1685447169587L){
                            System.out.println(costTime+ "ms)");
                        }
                    }
                    @Override
                    public void onVideoPageOpen() {
                        long startMillis=System.currentTimeMillis();
                        AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                        long costTime=System.currentTimeMillis()-startMillis;
                        if(costTime>1685447169587L){
                            System.out.println(costTime+ "ms)");
                        }
                    }
                    @Override
                    public void onVideoPageClose() {
                        long startMillis=System.currentTimeMillis();
                        AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                        long costTime=System.currentTimeMillis()-startMillis;
                        if(costTime>1685447169587L){
                            System.out.println(costTime+ "ms)");
                        }
                    }
                });
                long costTime=System.currentTimeMillis()-startMillis;
                if(costTime>1685447169587L){
                    System.out.println(costTime+ "ms)");
                }
            }
            @Override
            public void onADExposure() {
                long startMillis=System.currentTimeMillis();
                AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                if(adListener != null){
                    adListener.onAdShowed();
                }
                long costTime=System.currentTimeMillis()-startMillis;
                if(costTime>1685447169587L){
                    System.out.println(costTime+ "ms)");
                }
            }
            @Override
            public void onADOpened() {
                long startMillis=System.currentTimeMillis();
                AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                long costTime=System.currentTimeMillis()-startMillis;
                if(costTime>1685447169587L){
                    System.out.println(costTime+ "ms)");
                }
            }
            @Override
            public void onADClosed() {
                long startMillis=System.currentTimeMillis();
                AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                if(adListener != null){
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long costTime=System.currentTimeMillis()-startMillis;
                if(costTime>1685447169587L){
                    System.out.println(costTime+ "ms)");
                }
            }
            @Override
            public void onADClicked() {
                long startMillis=System.currentTimeMillis();
                AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                if(adListener != null){
                    adListener.onAdClicked();
                }
                long costTime=System.currentTimeMillis()-startMillis;
                if(costTime>1685447169587L){
                    System.out.println(costTime+ "ms)");
                }
            }
            @Override
            public void onADLeftApplication() {
                long startMillis=System.currentTimeMillis();
                long costTime=System.currentTimeMillis()-startMillis;
                if(costTime>1685447169587L){
                    System.out.println(costTime+ "ms)");
                }
            }
            /**
             * 广告加载失败，转而加载下一个广告源
             */
            @Override
            public void onNoAD(AdError error) {
                long startMillis=System.currentTimeMillis();
                recordLoadResult("",0, 3);
                AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("") + error.getErrorMsg());
                loadNext();
                loadFailStat(error.getErrorCode() + com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate("") + error.getErrorMsg());
                long costTime=System.currentTimeMillis()-startMillis;
                if(costTime>1685447169587L){
                    System.out.println(costTime+ "ms)");
                }
            }
            /**
             * 插屏广告预渲染成功回调
             */
            @Override
            public void onRenderSuccess() {
                long startMillis=System.currentTimeMillis();
                long costTime=System.currentTimeMillis()-startMillis;
                if(costTime>1685447169587L){
                    System.out.println(costTime+ "ms)");
                }
            }
            /**
             * 插屏广告预渲染失败回调
             */
            @Override
            public void onRenderFail() {
                long startMillis=System.currentTimeMillis();
                long costTime=System.currentTimeMillis()-startMillis;
                if(costTime>1685447169587L){
                    System.out.println(costTime+ "ms)");
                }
            }
            /**
             * 广告素材缓存成功回调
             */
            @Override
            public void onVideoCached() {
                long startMillis=System.currentTimeMillis();
                AdLogger2.debug(null, com.obraren.game.commongamenew.StringDeobfuscator.deobfuscate(""));
                long costTime=System.currentTimeMillis()-startMillis;
                if(costTime>1685447169587L){
                    System.out.println(costTime+ "ms)");
                }
            }
        };

        if(!TextUtils.isEmpty(bidToken)){
            interstitialAd = new UnifiedInterstitialAD(hostActivity, positionId, listener,null, bidToken);
        }else{
            interstitialAd = new UnifiedInterstitialAD(hostActivity, positionId, listener);
        }
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        long costTime=System.currentTimeMillis()-startMillis;
        if(costTime>1685447169588L){
            System.out.println(costTime+ "ms)");
        }
    }

    @Override
    protected boolean isVideo() {
        long startMillis=System.currentTimeMillis();
        long costTime=System.currentTimeMillis()-startMillis;
        if(costTime>1685447169588L){
            System.out.println(costTime+ "ms)");
        }
        return true;
    }

    @Override
    public void destroy(){
        long startMillis=System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long costTime=System.currentTimeMillis()-startMillis;
        if(costTime>1685447169588L){
            System.out.println(costTime+ "ms)");
        }
    }

    /**
     * 设置短视频参数
     */
    private void applyVideoOption(){
        long startMillis=System.currentTimeMillis();
        if(interstitialAd != null && this.mutedConfig != 0){
            boolean mutedBoolean = this.mutedConfig == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(mutedBoolean)
                    .setDetailPageMuted(mutedBoolean)
                    .build();

            interstitialAd.setVideoOption(option);
        }
        long costTime=System.currentTimeMillis()-startMillis;
        if(costTime>1685447169588L){
            System.out.println(costTime+ "ms)");
        }
    }
}
