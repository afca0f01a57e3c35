/*
 * Loads a single recycler-style feed ad through the Meishu SDK's RecyclerAdLoader and exposes it
 * through the inherited worker API. loadAfterInit builds a listener whose callbacks drive the
 * flow. onAdReady keeps the first ad, wraps it in a NativeFeedAd stored in nativeAdData, records
 * eCPM and statistics, then notifies the outer listener. The error callbacks call loadNext and
 * report a load failure. doShow depends on that wrapped ad, and destroy releases both the loader
 * and the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.List;

public class RecyclerFeedAdWorker extends BaseAdWorker2 {

    private RecyclerAdLoader adLoader;
    private RecyclerAdData recyclerAdData;

    public RecyclerFeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, tag);
    }

    @Override
    public void doShow(Activity activity) {
        ((NativeFeedAd) nativeAdData).render(activity);
        renderNativeView();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Either field may still be null if loading never started or no ad arrived, hence the
        // separate checks.
        if (null != adLoader){
            adLoader.destroy();
        }
        if (null != recyclerAdData){
            recyclerAdData.destroy();
        }
    }

    @Override
    public boolean isVideo() {
        // Reports false until an ad is ready, and otherwise only when the SDK's pattern type
        // equals 2.
        return recyclerAdData != null && recyclerAdData.getAdPatternType() == 2;
    }

    @Override
    public void loadAfterInit() {
        if (!canLoad()){
            return;
        }
        RecyclerAdListener adListener = new RecyclerAdListener() {
            @Override
            public void onAdLoaded(final List<RecyclerAdData> info) {

            }

            @Override
            public void onAdReady(List<RecyclerAdData> list) {
                // A null or empty list counts as a failed load, so the worker calls loadNext and
                // records the failure instead of notifying onAdLoaded.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    String errorMsg = "美数加载广告数据为null";
                    loadFailStat(errorMsg);
                    return;
                }
                // The loader asks for one ad, so only the first element is used.
                recyclerAdData = list.get(0);
                nativeAdData = new NativeFeedAd(recyclerAdData, RecyclerFeedAdWorker.this.adListener);
                setEcpm(adLoader.eCPM());
                if (recyclerAdData.getData() != null){
                    // Errors while copying advertiser ids are swallowed, so missing statistics
                    // never prevent the onAdLoaded notification below.
                    try {
                        mStatisticsAdBean.setAderIds(recyclerAdData.getData().getAderId());
                        mStatisticsAdBean.setAdFromId(recyclerAdData.getData().getFromId());
                    }catch (Throwable t){
                    }
                }
                if (null != RecyclerFeedAdWorker.this.adListener) {
                    RecyclerFeedAdWorker.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdExposure() {
                if (null != RecyclerFeedAdWorker.this.adListener) {
                    RecyclerFeedAdWorker.this.adListener.onAdShowed();
                }
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                // The code and message are only stored here; onAdError reads them later, so if no
                // platform error arrived first, it reports whatever values the fields already
                // hold.
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdError() {
                loadNext();
                String errorMsg = String.format("美数信息流广告回调错误, code = %d ， msg = %s", errorCode, errorMessage);
                loadFailStat(errorCode, errorMsg);
            }

            @Override
            public void onAdRenderFail(String message, int code) {
                onRenderFailed(code, message);
            }

            @Override
            public void onAdClosed() {

            }
        };
        // The third argument requests a count of one ad for this position.
        adLoader = new RecyclerAdLoader(context, positionId, 1, adListener);
        adLoader.loadAd();
    }
}
