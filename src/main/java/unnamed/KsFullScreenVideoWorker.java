/*
 * Loads and shows a full-screen video ad through the KsAdSDK load manager. doLoad defers to loadAd
 * until the SDK is ready. loadAd either passes the position on via loadNext and records a failure,
 * or keeps the first returned ad, records its request id and price, and notifies the listener.
 * doShow then attaches an interaction listener that forwards click, show, skip, finish and close
 * events, and plays the ad in portrait with the configured sound setting. The stored ad is the
 * shared state: doShow and getAdvertisersInformation both rely on an earlier successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.obraren.game.commongamenew.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoWorker extends AbstractAdLoader {

    /**
     * Holds the first ad from the last successful load and stays null until then; doShow returns
     * early while it is null.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    public KsFullScreenVideoWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, adPosItem, adListener, adWorkerParams,tag);
    }

    /**
     * Results arrive only through the anonymous listener's callbacks, not through a return value;
     * the request uses the scene built by createSceneBuilder.
     */
    private void loadAd() {
        long millis;
        // Elapsed time is printed only when it exceeds the fixed threshold, and the same check
        // wraps every method here.
        millis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                long millis;
                millis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMessage);
                // Calls loadNext first and then reports the failure, with the error code and
                // message joined into one string.
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode("") + errorMessage);
                millis = System.currentTimeMillis() - millis;
                if (millis > 1685447172458L) {
                    System.out.println(millis + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long millis;
                millis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));

                // A null list, an empty list and a null first element all count as a load failure
                // and are handled like onError.
                if(list == null || list.size()<=0 || list.get(0) == null){
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    millis = System.currentTimeMillis() - millis;
                    if (millis > 1685447172458L) {
                        System.out.println(millis + "");
                    }
                    return;
                }

                // Only the first ad is used, and any further ads in the list are ignored.
                fullScreenVideoAd = list.get(0);
                applyRequestId(fullScreenVideoAd.getMediaExtraInfo());
                // The eCPM is divided by 100 to get the price, so 2500 becomes 25.0; a zero or
                // negative eCPM leaves the current price untouched.
                if(fullScreenVideoAd.getECPM() > 0){
                    setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM()/100d);
                }

                // The ad is kept for doShow even when no listener is attached.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                millis = System.currentTimeMillis() - millis;
                if (millis > 1685447172458L) {
                    System.out.println(millis + "");
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long millis;
                millis = System.currentTimeMillis();
                millis = System.currentTimeMillis() - millis;
                if (millis > 1685447172458L) {
                    System.out.println(millis + "");
                }
            }
        });
        millis = System.currentTimeMillis() - millis;
        if (millis > 1685447172458L) {
            System.out.println(millis + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {

        long millis;
        millis = System.currentTimeMillis();
        // Showing is skipped, with no listener callback, when no ad was loaded, when the SDK
        // reports the ad as not enabled, or when the activity is null.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable() || activity == null){
            millis = System.currentTimeMillis() - millis;
            if (millis > 1685447172458L) {
                System.out.println(millis + "");
            }
            return;
        }

        // The listener is attached before showFullScreenVideoAd so that start, click and end
        // events from the show reach it.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {

                long millis;
                millis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onAdClicked();
                }
                millis = System.currentTimeMillis() - millis;
                if (millis > 1685447172458L) {
                    System.out.println(millis + "");
                }
            }

            @Override
            public void onPageDismiss() {

                long millis;
                millis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    // On dismissal the listener gets the reward-finish event first and then the
                    // close event.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                millis = System.currentTimeMillis() - millis;
                if (millis > 1685447172458L) {
                    System.out.println(millis + "");
                }
            }

            @Override
            public void onSkippedVideo() {
                long millis;
                millis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onSkippedVideo();
                }
                millis = System.currentTimeMillis() - millis;
                if (millis > 1685447172458L) {
                    System.out.println(millis + "");
                }
            }

            @Override
            public void onVideoPlayEnd() {
                long millis;
                millis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onVideoFinish();
                }
                millis = System.currentTimeMillis() - millis;
                if (millis > 1685447172458L) {
                    System.out.println(millis + "");
                }

            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                long millis;
                millis = System.currentTimeMillis();
                // Playback errors are only logged; the listener gets no failure callback for them.
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                millis = System.currentTimeMillis() - millis;
                if (millis > 1685447172458L) {
                    System.out.println(millis + "");
                }

            }

            @Override
            public void onVideoPlayStart() {

                long millis;
                millis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    // The start of video playback is what the listener sees as the ad being shown.
                    adListener.onAdShowed();
                }
                millis = System.currentTimeMillis() - millis;
                if (millis > 1685447172458L) {
                    System.out.println(millis + "");
                }

            }
        });


        // showLandscape(false) keeps the ad in portrait orientation.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        int mutedConfig = this.mutedConfig;
        // A mutedConfig of 0 leaves the SDK's default sound, 1 turns sound off, and any other
        // nonzero value, such as 2, turns it on.
        if(mutedConfig != 0){
            videoPlayConfig.setVideoSoundEnable(mutedConfig==1?false:true);
        }
        fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1685447172458L) {
            System.out.println(millis + "");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long millis;
        millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1685447172458L) {
            System.out.println(millis + "");
        }

        return true;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long millis;
        millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1685447172458L) {
            System.out.println(millis + "");
        }
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void doLoad() {
        long millis;
        millis = System.currentTimeMillis();
        // loadAd runs only through runIfSdkReady, which decides whether it runs now or later.
        runIfSdkReady(() -> {
            loadAd();
        });
        millis = System.currentTimeMillis() - millis;
        if (millis > 1685447172458L) {
            System.out.println(millis + "");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        long millis;
        millis = System.currentTimeMillis();
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1685447172458L) {
            System.out.println(millis + "");
        }
        return adInfo;
    }
}
