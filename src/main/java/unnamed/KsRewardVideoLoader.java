package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.manager.AdActionControl;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KsRewardVideoLoader extends AbstractAdLoader {

    private String monitorId;
    private ArrayList<String> monitorKeywords;

    public KsRewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, tag);
        monitorId = com.obraren.game.commongamenew.StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();
        monitorKeywords = new ArrayList<>();
        monitorKeywords.add(com.obraren.game.commongamenew.StringDecoder.decode(""));
    }

    @Override
    protected void doLoad() {
        runIfSdkReady(this::loadRewardVideo);
    }

    /**
     * 加载激励视频广告
     */
    private void loadRewardVideo() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    loadNext();
                    loadFailStat(com.obraren.game.commongamenew.StringDecoder.decode(""));
                    return;
                }
                rewardVideoAd = adList.get(0);
                applyRequestId(rewardVideoAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {

            }

            @Override
            public void onError(int code, String msg) {
                AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + code + com.obraren.game.commongamenew.StringDecoder.decode("") + msg);
                loadNext();
                loadFailStat(code + com.obraren.game.commongamenew.StringDecoder.decode("") + msg);
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                //激励视频广告页面被关闭回调
                @Override
                public void onPageDismiss() {
                    AdLogger2.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                    if (adListener != null) {
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                //视频播放错误时回调
//激励视频广告页面播放出错回调
                @Override
                public void onVideoPlayError(int what, int extra) {
                    AdActionControl.getInstance().stopMonitor(monitorId);
                    AdLogger2.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + what + com.obraren.game.commongamenew.StringDecoder.decode("") + extra);
                    showFailStat(what + com.obraren.game.commongamenew.StringDecoder.decode("") + extra);
                    notifyShowFailed(what, com.obraren.game.commongamenew.StringDecoder.decode("") + extra);
                }

                //视频播放开始回调
//激励视频广告页面播放开始回调
                @Override
                public void onVideoPlayStart() {
                    AdLogger2.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                    boolean isShowSame = AdActionControl.getInstance().stopMonitor(monitorId);
                    mStatisticsAdBean.setIsShowWithView(isShowSame);
                    boolean isSameResource = AdActionControl.getInstance().saveResuourceId(com.obraren.game.commongamenew.StringDecoder.decode(""), mStatisticsAdBean.getPlacementRequestId());
                    mStatisticsAdBean.setIsSameResource(isSameResource);
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }


                //视频播放结束回调
//激励视频广告页面播放结束回调
                @Override
                public void onVideoPlayEnd() {
                    AdLogger2.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                //视频播放跳过时回调
                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    AdLogger2.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }
                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                }
                //点击
                @Override
                public void onAdClicked() {
                    AdLogger2.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                    if (adListener != null) {
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onRewardVerify() {
                    AdLogger2.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onStimulateSuccess();
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    AdLogger2.info(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + rewardType);
                    if (rewardType == 1) {
                        if (adListener != null) {
                            if (adListener instanceof IAdListener2) {
                                ((IAdListener2) adListener).onAdExtraReward(new com.polestar.core.adcore.core.bean.huren());
                            }
                        }
                    } else {
                        AdLogger2.warn(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + rewardType + com.obraren.game.commongamenew.StringDecoder.decode(""));
                    }
                }
            });

            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // mutedConfig 为 0 时不改声音设置，为 1 时静音
            if (mutedConfig != 0) {
                videoPlayConfig.setVideoSoundEnable(mutedConfig != 1);
            }
            AdActionControl.getInstance().startMonitor(monitorId, monitorKeywords);
            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    private KsRewardVideoAd rewardVideoAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field fieldAdInfo = rewardVideoAd.getClass().getDeclaredField(com.obraren.game.commongamenew.StringDecoder.decode(""));
        fieldAdInfo.setAccessible(true);
        AdInfo adInfo = (AdInfo) fieldAdInfo.get(rewardVideoAd);
        return adInfo;
    }

    protected void notifyShowFailed(int err, String errMsg) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(err, errMsg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

}
