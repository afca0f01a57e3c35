package unnamed;

import android.app.Activity;
import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.manager.AdActionControl;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述 	GDT 激励视频广告
 *
 */
public class GdtRewardVideoAdWorker extends GdtRewardVideoLoader {
    private RewardVideoAD rewardVideoAd;


    public GdtRewardVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, tag);
        monitorKey = StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();
        monitorTargets = new ArrayList<>();
        monitorTargets.add(StringDecoder.decode(""));
        monitorTargets.add(StringDecoder.decode(""));
        monitorTargets.add(StringDecoder.decode(""));
        monitorTargets.add(StringDecoder.decode(""));
    }
    private boolean adLoaded = false;//加载完成
    private boolean showRequested = false;//已请求展示
    private String monitorKey;//展示监控标识
    private ArrayList<String> monitorTargets;

    @Override
    protected void doShow(Activity activity) {
        long startMillis = System.currentTimeMillis();
        if (showRequested) {//已经请求了展示
            AdLogger2.warn(null, StringDecoder.decode(""));
            long timeCost = System.currentTimeMillis() - startMillis;
            if (timeCost > 1685447169589L) {
                System.out.println(timeCost + "ms)");
            }
            return;
        }
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                showRequested = true;

                AdActionControl.getInstance().startMonitor(monitorKey, monitorTargets);
                rewardVideoAd.showAD();
            } else {
                AdLogger2.warn(null, StringDecoder.decode(""));
            }
        }
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1685447169589L) {
            System.out.println(timeCost + "ms)");
        }
    }

    /**
     * 通过反射从广告对象中读取广告主信息
     */
    protected JSONObject readAdvertiserInfo() throws Throwable {
        long startMillis = System.currentTimeMillis();
        Object nativeUnifiedADData = rewardVideoAd;
        Object nativeUnifiedADDataProxy = ReflectUtil.getFieldValue(nativeUnifiedADData, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object worker = ReflectUtil.getFieldValue(nativeUnifiedADDataProxy, nativeUnifiedADDataProxy.getClass(), StringDecoder.decode(""));
        Object adListener = ReflectUtil.getFieldValue(worker, worker.getClass(), StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) ReflectUtil.getFieldValue(adListener, adListener.getClass().getSuperclass(), StringDecoder.decode(""));
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1685447169589L) {
            System.out.println(timeCost + "ms)");
        }
        return jsonObject;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startMillis = System.currentTimeMillis();
        Object object;
        object = readAdvertiserInfo();
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1685447169589L) {
            System.out.println(timeCost + "ms)");
        }
        return object;
    }

    @Override
    protected void notifyBiddingWin() {
        long startMillis = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            LiteAbstractAD RewardVideoAd = rewardVideoAd;
            RewardVideoAd.sendWinNotification(bidEcpm);
        }
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1685447169589L) {
            System.out.println(timeCost + "ms)");
        }
    }

    @Override
    public boolean isShow() {
        long startMillis = System.currentTimeMillis();
        boolean shown = showRequested || (rewardVideoAd != null && rewardVideoAd.hasShown());
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1685447169589L) {
            System.out.println(timeCost + "ms)");
        }
        return shown;
    }


    @Override
    public boolean isSupportCache() {
        long startMillis = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1685447169589L) {
            System.out.println(timeCost + "ms)");
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startMillis = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1685447169589L) {
            System.out.println(timeCost + "ms)");
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        long startMillis = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1685447169589L) {
            System.out.println(timeCost + "ms)");
        }
        return true;
    }

    @Override
    protected void notifyBiddingLoss(String winnerPlacementRequestId, int winnerPrice) {
        long startMillis = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("")
                    + positionId + StringDecoder.decode("")
                    + winnerPlacementRequestId + StringDecoder.decode("") + winnerPrice);
            rewardVideoAd.sendLossNotification(winnerPrice, 1, winnerPlacementRequestId);
        }
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1685447169589L) {
            System.out.println(timeCost + "ms)");
        }
    }

    /**
     * 激励视频加载
     */
    @Override
    protected void doLoad() {
        long startMillis = System.currentTimeMillis();
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {

            @Override
            public void onADClick() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClicked();
                }
                long timeCost = System.currentTimeMillis() - startMillis;
                if (timeCost > 1685447169589L) {
                    System.out.println(timeCost + "ms)");
                }
            }

            @Override
            public void onADClose() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClosed();
                }
                long timeCost = System.currentTimeMillis() - startMillis;
                if (timeCost > 1685447169589L) {
                    System.out.println(timeCost + "ms)");
                }
            }

            @Override
            public void onADExpose() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                long timeCost = System.currentTimeMillis() - startMillis;
                if (timeCost > 1685447169589L) {
                    System.out.println(timeCost + "ms)");
                }
            }

            @Override
            public void onADLoad() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                if (adLoaded) {
                    long timeCost = System.currentTimeMillis() - startMillis;
                    if (timeCost > 1685447169589L) {
                        System.out.println(timeCost + "ms)");
                    }
                    return;
                }
                adLoaded = true;
                updateEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());//客户端比价
                applyPlacementRequestId(rewardVideoAd.getExtraInfo());
                //成功返回数据需要赋值，否则为失败状态
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long timeCost = System.currentTimeMillis() - startMillis;
                if (timeCost > 1685447169589L) {
                    System.out.println(timeCost + "ms)");
                }
            }

            @Override
            public void onADShow() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                boolean isShowWinAdvertising = AdActionControl.getInstance().stopMonitor(monitorKey);//展示时移除展示监控
                mStatisticsAdBean.setIsShowWithView(isShowWinAdvertising);
                boolean saveResult = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(""), mStatisticsAdBean.getPlacementRequestId());
                mStatisticsAdBean.setIsSameResource(saveResult);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long timeCost = System.currentTimeMillis() - startMillis;
                if (timeCost > 1685447169589L) {
                    System.out.println(timeCost + "ms)");
                }
            }

            @Override
            public void onError(AdError adError) {
                long startMillis = System.currentTimeMillis();
                int code = 500;
                String mag = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    mag = adError.getErrorMsg();
                }
                AdLogger2.debug(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    if (adLoaded) {
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        showFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        notifyShowFailed(code, mag);
                    } else {
                        recordLoadResult("", 0, 3);
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        loadNext();
                    }
                }
                long timeCost = System.currentTimeMillis() - startMillis;
                if (timeCost > 1685447169589L) {
                    System.out.println(timeCost + "ms)");
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + StringDecoder.decode(""));
                Object reward = map.get(StringDecoder.decode(""));
                AdLogger2.debug(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + reward);
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
                long timeCost = System.currentTimeMillis() - startMillis;
                if (timeCost > 1685447169589L) {
                    System.out.println(timeCost + "ms)");
                }
            }

            @Override
            public void onVideoCached() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + StringDecoder.decode(""));
                long timeCost = System.currentTimeMillis() - startMillis;
                if (timeCost > 1685447169589L) {
                    System.out.println(timeCost + "ms)");
                }
            }

            @Override
            public void onVideoComplete() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long timeCost = System.currentTimeMillis() - startMillis;
                if (timeCost > 1685447169589L) {
                    System.out.println(timeCost + "ms)");
                }
            }
        };


        rewardVideoAd = createRewardVideoAd(application, positionId,
                rewardVideoADListener, bidToken);
        rewardVideoAd.loadAD();
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1685447169589L) {
            System.out.println(timeCost + "ms)");
        }
    }
}
