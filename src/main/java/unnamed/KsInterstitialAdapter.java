package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

import static com.obraren.game.commongamenew.StringDecoder.decode;

/**
 * 快手插屏广告加载
 */
public class KsInterstitialAdapter extends AbstractAdLoader {

    private KsInterstitialAd ksInterstitialAd;
    private KsInterstitialAd.AdInteractionListener adInteractionListener;

    public KsInterstitialAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, positionConfigItem, adListener,adWorkerParams, tag);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void doShow(Activity activity) {
        if (ksInterstitialAd != null && activity != null) {
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .build();
            ksInterstitialAd.setAdInteractionListener(adInteractionListener);
            if (mutedConfig != 0) {
                config.setVideoSoundEnable(mutedConfig != 1);
            }
            ksInterstitialAd.showInterstitialAd(activity, config);
        }
    }

    @Override
    protected void doLoad() {
        runIfSdkReady(() -> requestAd());
    }

    private void requestAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLogger2.error(AD_LOG_TAG, decode("") + code + decode("") + msg);
                loadNext();
                loadFailStat(code + decode("") + msg);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                AdLogger2.debug(AD_LOG_TAG, decode("") + list);
                if (list != null && list.size() != 0) {
                    ksInterstitialAd = list.get(0);
                    applyRequestId(ksInterstitialAd.getMediaExtraInfo());
                    adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AdLogger2.debug(AD_LOG_TAG, decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            AdLogger2.debug(AD_LOG_TAG, decode(""));
                        }

                        @Override
                        public void onAdShow() {
                            AdLogger2.debug(AD_LOG_TAG, decode(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            AdLogger2.debug(AD_LOG_TAG, decode(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            AdLogger2.debug(AD_LOG_TAG, decode(""));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            AdLogger2.debug(AD_LOG_TAG, decode(""));
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            AdLogger2.debug(AD_LOG_TAG, decode("") + code + decode("") + extra);
                        }

                        @Override
                        public void onVideoPlayStart() {
                            AdLogger2.debug(AD_LOG_TAG, decode(""));
                        }
                    };
                    ksInterstitialAd.setAdInteractionListener(adInteractionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                } else {
                    loadNext();
                    loadFailStat(decode(""));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                AdLogger2.debug(AD_LOG_TAG, decode("") + adNumber);
            }
        });
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field field = ksInterstitialAd.getClass().getDeclaredField(decode(""));
        field.setAccessible(true);
        final AdTemplate adTemplate = (AdTemplate) field.get(ksInterstitialAd);
        return adTemplate == null ? null : (adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
