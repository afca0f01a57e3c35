/*
 * Loads and shows a Kuaishou splash-screen ad for the ad framework's loader base class. doLoad
 * waits for the SDK and then requests the ad. A loaded ad is kept in splashAd and reported through
 * onAdLoaded, while an error or a null result moves on to loadNext and records a failure stat.
 * doShow only acts once an ad is stored: it adds the ad's view to the banner container from the
 * worker params and forwards the SDK's show, click, skip and end events to the listener. The
 * stored ad is also read by reflection to supply the first AdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.obraren.game.commongamenew.StringDecoder;

import java.lang.reflect.Field;

public class KuaishouSplashAd extends AbstractAdLoader {

    //快手开屏广告
    private KsSplashScreenAd splashAd;

    public KuaishouSplashAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionCfg,
                            IAdListener adListener, AdWorkerParams params, String tag) {
        super(ctx, adSource, positionCfg, adListener, params, tag);
    }

    private void requestSplashAd() {

        // The request comes from the base class's scene builder, and this listener's callbacks
        // decide between storing the ad and falling through to the next source.
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {

                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMessage);

                // Hands off to the next source first, then records the failure stat with the code
                // and message joined.
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode("") + errorMessage);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {

                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode("") + ksSplashScreenAd);

                // A null ad is treated like an error, so splashAd is only ever set to a non-null
                // ad on this path.
                if (ksSplashScreenAd == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                splashAd = ksSplashScreenAd;
                // The request id is taken from the ad's media extra info before the listener hears
                // that the ad has loaded.
                applyRequestId(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    private void showSplashAd(Activity ctx, ViewGroup container) {

        // Needs splashAd to be non-null, which doShow checks before calling.
        View view = splashAd.getView(ctx, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

            @Override
            public void onAdClicked() {
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onAdShowEnd() {
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    // The natural end of the splash is reported as a close, the same as a skip.
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int errorCode, String errorMessage) {
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMessage);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }

            }

            @Override
            public void onAdShowStart() {
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            // Download tip dialog events are not forwarded to the listener.
            @Override
            public void onDownloadTipsDialogCancel() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onSkippedAd() {
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
        // If the SDK returns no view, nothing is added and no callback fires from this method.
        if (view != null) {
            container.addView(view);
        }
    }




    @Override
    protected void doShow(Activity ctx) {

        if (splashAd != null) {
            // Without params or a banner container the ad is not shown, and nothing is reported.
            if (params != null && params.getBannerContainer() != null) {
                showSplashAd(ctx, params.getBannerContainer());
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        // Reads a declared field of the ad's runtime class by its decoded name. A missing field or
        // a null splashAd throws, and the throws Throwable clause passes that to the caller.
        Field f = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        f.setAccessible(true);
        AdTemplate model = (AdTemplate) f.get(splashAd);
        AdInfo adInfo = null;
        // Returns null when the template is missing or its list is empty, and otherwise the first
        // AdInfo.
        if (model!=null && model.adInfoList.size() > 0) {
            adInfo = model.adInfoList.get(0);
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {

        return true;
    }


    @Override
    protected void doLoad() {

        // The request is deferred until the base class finds the SDK ready.
        runIfSdkReady(() -> requestSplashAd());
    }
}
