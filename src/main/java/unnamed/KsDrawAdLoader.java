/*
 * Loads one draw-style ad from the KsAdSDK and shows it in a banner container. doLoad hands
 * requestDrawAd to runIfSdkReady. The SDK callback keeps the first returned ad in drawAd, builds
 * interactionListener and reports onAdLoaded; on an empty result or an error it calls loadNext and
 * loadFailStat instead. doShow later attaches the ad's view to the container, and
 * getAdvertisersInformation reads the ad's first AdInfo by reflection. Each method also times
 * itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.obraren.game.commongamenew.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdLoader extends AbstractAdLoader{
    /**
     * Set only in onDrawAdLoad and null until a load succeeds; doShow and
     * getAdvertisersInformation both read it.
     */
    private KsDrawAd drawAd;
    /**
     * Kept in a field so doShow can set the same listener again before adding the view.
     */
    private KsDrawAd.AdInteractionListener interactionListener;
    public KsDrawAdLoader(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, sourceConfig, positionConfigItem, adListener, adWorkerParams, tag);

    }

    private void requestDrawAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is asynchronous: this method returns once the call is made, and every
        // outcome arrives through the two callbacks below.
        KsAdSDK.getLoadManager().loadDrawAd( createSceneBuilder().build(), new KsLoadManager.DrawAdListener(){
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                // Only the first ad is used. A null list, an empty list or a null first element
                // all count as a failure.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    // Runs before the listener is attached and before onAdLoaded, so the request
                    // id is applied by the time the ad is reported as loaded.
                    applyRequestId(drawAd.getMediaExtraInfo());
                    // Clicks and impressions are forwarded to adListener; the video events below
                    // are only logged.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1685447172461L) {
                                System.out.println(l + "");
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1685447172461L) {
                                System.out.println(l + "");
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1685447172461L) {
                                System.out.println(l + "");
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1685447172461L) {
                                System.out.println(l + "");
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1685447172461L) {
                                System.out.println(l + "");
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1685447172461L) {
                                System.out.println(l + "");
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long currentTimeMillis = System.currentTimeMillis();
                            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1685447172461L) {
                                System.out.println(l + "");
                            }
                        }
                    };

                    drawAd.setAdInteractionListener(interactionListener);

                    // adListener may be null, so every forward to it is guarded.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // Calls loadNext first and then records the failure reason with loadFailStat;
                    // onError uses the same order.
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1685447172461L) {
                    System.out.println(l1 + "");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + msg);
                loadNext();
                // The failure reason is the error code and the message joined by a decoded
                // separator.
                loadFailStat( errorCode + StringDecoder.decode("") + msg);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1685447172461L) {
                    System.out.println(l + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447172461L) {
            System.out.println(l + "");
        }
    }


    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Skips the ad when nothing is loaded, the activity is null, or the draw view already has
        // a parent. Android rejects adding a view that is already attached to a parent.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            // Without a banner container in params nothing is added, so this method does not
            // display the ad.
            if (this.params != null && this.params.getBannerContainer() != null) {//banner 广告需要直接添加到容器
                drawAd.setAdInteractionListener( interactionListener);
                params.getBannerContainer().addView(drawAd.getDrawView(activity));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447172461L) {
            System.out.println(l + "");
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射读取 SDK 内部的广告模板
        Field field = drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Lets a private field be read; without it field.get throws IllegalAccessException.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        AdInfo adInfo = null;
        if(adTemplate!=null){
            if(adTemplate!=null&& adTemplate.adInfoList.size()>0){
                adInfo = adTemplate.adInfoList.get(0);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447172461L) {
            System.out.println(l + "");
        }
        return adInfo;
    }
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447172461L) {
            System.out.println(l + "");
        }
        return true;
    }

    @Override
    protected void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // requestDrawAd runs only through runIfSdkReady, never directly from doLoad.
        runIfSdkReady(() -> {
            requestDrawAd();
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447172461L) {
            System.out.println(l + "");
        }
    }
}
