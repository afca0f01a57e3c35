package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.obraren.game.commongamenew.StringDecoder;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends GdtRewardVideoLoader{

    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, tag);
    }


    // Walks the SDK's internal object chain by reflection to reach the raw ad JSON
    protected JSONObject getRawAdJson() throws Throwable {
        long currentTimeMillis;
        currentTimeMillis = System.currentTimeMillis();
        Object level1 = ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object level2 = ReflectUtil.getFieldValue(level1, level1.getClass(), StringDecoder.decode(""));
        Object level3 = ReflectUtil.getFieldValue(level2, level2.getClass(), StringDecoder.decode(""));
        Object level4 = ReflectUtil.getFieldValue(level3, level3.getClass(), StringDecoder.decode(""));
        JSONObject object = (JSONObject) ReflectUtil.getFieldValue(level4, level4.getClass().getSuperclass(), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1685447169586L) {
            System.out.println(elapsed + "ms)");
        }
        return object;
    }

    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        time = System.currentTimeMillis() - time;
        if (time > 1685447169586L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long time = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1685447169586L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long times = System.currentTimeMillis();
        JSONObject raw = getRawAdJson();
        long elapsed = System.currentTimeMillis() - times;
        if (elapsed > 1685447169586L) {
            System.out.println(elapsed + "ms)");
        }
        return raw;
    }

    @Override
    protected void notifyBiddingWin() {
        long time = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(bidEcpm);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1685447169586L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1685447169586L) {
            System.out.println(time + "ms)");
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1685447169586L) {
            System.out.println(time + "ms)");
        }
        return true;
    }

    @Override
    protected void notifyBiddingLoss(String winNPlatform, int winNPrice) {
        long time = System.currentTimeMillis();
        if (interstitialAd != null) {
            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winNPlatform + StringDecoder.decode("") + winNPrice);
            interstitialAd.sendLossNotification(winNPrice, 1, winNPlatform);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1685447169586L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    protected void doLoad() {
        long s = System.currentTimeMillis();
        if (hostActivity == null) {
            String errorMsg = StringDecoder.decode("");
            AdLogger2.debug(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            if(com.polestar.core.adcore.core.b.D().q1() ){
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT ).show();
            }

            long easilyDid = System.currentTimeMillis() - s;
            if (easilyDid > 1685447169586L) {
                System.out.println(easilyDid + "ms)");
            }

            return;
        }

        UnifiedInterstitialADListener adListner = new UnifiedInterstitialADListener() {
            @Override
            // 广告被点击
            public void onADClicked() {
                long s = System.currentTimeMillis();
                AdLogger2.debug(null, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onAdClicked();
                }
                long easilyDid = System.currentTimeMillis() - s;
                if (easilyDid > 1685447169586L) {
                    System.out.println(easilyDid + "ms)");
                }
            }

            @Override
            // 插屏广告已经关闭
            public void onADClosed() {
                long s = System.currentTimeMillis();
                AdLogger2.debug(null, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long easilyDid = System.currentTimeMillis() - s;
                if (easilyDid > 1685447169586L) {
                    System.out.println(easilyDid + "ms)");
                }
            }

            @Override
            // 广告已曝光
            public void onADExposure() {
                long s = System.currentTimeMillis();
                AdLogger2.debug(null, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onAdShowed();
                }
                long easilyDid = System.currentTimeMillis() - s;
                if (easilyDid > 1685447169586L) {
                    System.out.println(easilyDid + "ms)");
                }
            }

            @Override
            // 广告离开应用
            public void onADLeftApplication() {
                long s = System.currentTimeMillis();
                long easilyDid = System.currentTimeMillis() - s;
                if (easilyDid > 1685447169586L) {
                    System.out.println(easilyDid + "ms)");
                }
            }

            @Override
            // 插屏广告开屏
            public void onADOpened() {
                long s = System.currentTimeMillis();
                AdLogger2.debug(null, StringDecoder.decode(""));
                long easilyDid = System.currentTimeMillis() - s;
                if (easilyDid > 1685447169586L) {
                    System.out.println(easilyDid + "ms)");
                }
            }

            @Override
            // 广告获取成功
            public void onADReceive() {
                long s = System.currentTimeMillis();
                AdLogger2.debug(null, StringDecoder.decode(""));
                updateEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                // 视频播放回调
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    //视频播放完成
                    public void onVideoComplete() {
                        long s = System.currentTimeMillis();
                        AdLogger2.debug(null, StringDecoder.decode(""));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                        long easilyDid = System.currentTimeMillis() - s;
                        if (easilyDid > 1685447169586L) {
                            System.out.println(easilyDid + "ms)");
                        }
                    }

                    @Override
                    //视频初始化
                    public void onVideoInit() {
                        long s = System.currentTimeMillis();
                        AdLogger2.debug(null, StringDecoder.decode(""));
                        long easilyDid = System.currentTimeMillis() - s;
                        if (easilyDid > 1685447169586L) {
                            System.out.println(easilyDid + "ms)");
                        }
                    }


                    @Override
                    //视频加载错误
                    public void onVideoError(AdError adError) {
                        long s = System.currentTimeMillis();
                        AdLogger2.debug(null, StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : ""));
                        long easilyDid = System.currentTimeMillis() - s;
                        if (easilyDid > 1685447169586L) {
                            System.out.println(easilyDid + "ms)");
                        }
                    }

                    @Override
                    //视频加载中
                    public void onVideoLoading() {
                        long s = System.currentTimeMillis();
                        AdLogger2.debug(null, StringDecoder.decode(""));
                        long easilyDid = System.currentTimeMillis() - s;
                        if (easilyDid > 1685447169586L) {
                            System.out.println(easilyDid + "ms)");
                        }
                    }

                    @Override
                    //视频详情页打开
                    public void onVideoPageOpen() {
                        long s = System.currentTimeMillis();
                        AdLogger2.debug(null, StringDecoder.decode(""));
                        long easilyDid = System.currentTimeMillis() - s;
                        if (easilyDid > 1685447169586L) {
                            System.out.println(easilyDid + "ms)");
                        }
                    }

                    @Override
                    //视频详情页关闭
                    public void onVideoPageClose() {
                        long s = System.currentTimeMillis();
                        AdLogger2.debug(null, StringDecoder.decode(""));
                        long easilyDid = System.currentTimeMillis() - s;
                        if (easilyDid > 1685447169586L) {
                            System.out.println(easilyDid + "ms)");
                        }
                    }

                    @Override
                    //视频开始播放
                    public void onVideoStart() {
                        long s = System.currentTimeMillis();
                        AdLogger2.debug(null, StringDecoder.decode(""));
                        long easilyDid = System.currentTimeMillis() - s;
                        if (easilyDid > 1685447169586L) {
                            System.out.println(easilyDid + "ms)");
                        }
                    }

                    @Override
                    //视频暂停
                    public void onVideoPause() {
                        long s = System.currentTimeMillis();
                        AdLogger2.debug(null, StringDecoder.decode(""));
                        long easilyDid = System.currentTimeMillis() - s;
                        if (easilyDid > 1685447169586L) {
                            System.out.println(easilyDid + "ms)");
                        }
                    }

                    @Override
                    //视频准备就绪
                    public void onVideoReady(long videoDuration) {
                        long s = System.currentTimeMillis();
                        AdLogger2.debug(null, StringDecoder.decode("") + videoDuration);
                        long easilyDid = System.currentTimeMillis() - s;
                        if (easilyDid > 1685447169586L) {
                            System.out.println(easilyDid + "ms)");
                        }
                    }
                });
                long easilyDid = System.currentTimeMillis() - s;
                if (easilyDid > 1685447169586L) {
                    System.out.println(easilyDid + "ms)");
                }
            }

            @Override
            // 当广告加载失败时会回调这个方法，里面会给出具体错误码
            public void onNoAD(AdError adError) {
                long s = System.currentTimeMillis();
                GdtInterstitialAdapter.this.recordLoadResult("", 0, 3);
                AdLogger2.debug(null, StringDecoder.decode("") + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                long easilyDid = System.currentTimeMillis() - s;
                if (easilyDid > 1685447169586L) {
                    System.out.println(easilyDid + "ms)");
                }
            }

            @Override
            // 插屏广告渲染失败
            public void onRenderFail() {
                long s = System.currentTimeMillis();
                long easilyDid = System.currentTimeMillis() - s;
                if (easilyDid > 1685447169586L) {
                    System.out.println(easilyDid + "ms)");
                }
            }

            @Override
            // 插屏广告渲染成功
            public void onRenderSuccess() {
                long s = System.currentTimeMillis();
                long easilyDid = System.currentTimeMillis() - s;
                if (easilyDid > 1685447169586L) {
                    System.out.println(easilyDid + "ms)");
                }
            }

            @Override
            //视频缓存完成
            public void onVideoCached() {
                long s = System.currentTimeMillis();
                AdLogger2.debug(null, StringDecoder.decode(""));
                long easilyDid = System.currentTimeMillis() - s;
                if (easilyDid > 1685447169586L) {
                    System.out.println(easilyDid + "ms)");
                }
            }
        };

        //初始化插屏广告
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(hostActivity, positionId, adListner);
        } else {
            interstitialAd = new UnifiedInterstitialAD(hostActivity, positionId, adListner, null, bidToken);
        }


        // 加载插屏广告
        interstitialAd.loadFullScreenAD();


        long easilyDid = System.currentTimeMillis() - s;
        if (easilyDid > 1685447169586L) {
            System.out.println(easilyDid + "ms)");
        }
    }


}
