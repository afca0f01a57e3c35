/*
 * Loads one native ad through KsAdSDK's load manager and plugs it into the AbstractAdLoader hooks.
 * doLoad hands requestAd to runIfSdkReady, and requestAd sends the request with a listener. On
 * success the listener keeps the first ad of the result, wraps it in KsNativeAdData and tells
 * adListener it loaded. On an error or an empty result it calls loadNext and records a failure
 * stat. The stored ksNativeAd is later read by getAdvertisersInformation, so that method relies on
 * a successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends AbstractAdLoader {

    private KsNativeAd ksNativeAd;

    public KsNativeAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, tag);
    }
    
    /**
     * The result never comes back as a return value: requestAd returns void, and success or
     * failure reaches this loader only through the listener callbacks below.
     */
    private void requestAd() {
        final long startMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                final long startMillis = System.currentTimeMillis();
                AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                // loadNext runs before the failure stat is recorded. The stat text is the error
                // code, a decoded string and the error message, joined in that order.
                loadNext();
                loadFailStat(errorCode + com.obraren.game.commongamenew.StringDecoder.decode("") + errorMessage);
                final long cost = System.currentTimeMillis() - startMillis;
                if (cost > 1685447172460L) {
                    System.out.println(cost + "ms)");
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                final long startMillis = System.currentTimeMillis();
                // Only the first ad is used. A null list, an empty list or a null first element
                // counts as a failure and goes to loadNext instead.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    ksNativeAd = list.get(0);
                    // The request id comes from the ad's media extra info and is applied before
                    // the data wrapper is built.
                    applyRequestId(ksNativeAd.getMediaExtraInfo());
                    nativeAdData = new KsNativeAdData(ksNativeAd, adListener);
                    // adListener may be null; the ad and its wrapper are still kept in that case,
                    // and only the loaded notice is skipped.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(com.obraren.game.commongamenew.StringDecoder.decode(""));
                }
                final long cost = System.currentTimeMillis() - startMillis;
                if (cost > 1685447172460L) {
                    System.out.println(cost + "ms)");
                }
            }
        });
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447172460L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        final long startMillis = System.currentTimeMillis();
        renderNativeView();
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447172460L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        final long startMillis = System.currentTimeMillis();
        // Reads a private field of the SDK ad object by reflection. A missing field throws
        // NoSuchFieldException, and a field of another type makes the cast throw
        // ClassCastException; both pass out through the throws clause. Before any load, ksNativeAd
        // is null and getClass throws NullPointerException.
        Field field = ksNativeAd.getClass().getDeclaredField(com.obraren.game.commongamenew.StringDecoder.decode(""));
        field.setAccessible(true);
        final AdInfo adInfo = (AdInfo) field.get(ksNativeAd);
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447172460L) {
            System.out.println(cost + "ms)");
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        final long startMillis = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447172460L) {
            System.out.println(cost + "ms)");
        }
        return true;
    }

    @Override
    protected void doLoad() {
        final long startMillis = System.currentTimeMillis();
        // requestAd is passed as a callback instead of being called here, so runIfSdkReady decides
        // whether and when the request is sent.
        runIfSdkReady(() -> requestAd());
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447172460L) {
            System.out.println(cost + "ms)");
        }
    }
}
