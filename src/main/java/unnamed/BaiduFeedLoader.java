/*
 * Adapts the Baidu native feed SDK to the BaseAdWorker load-and-show flow. loadAfterInit requests
 * a feed ad. On success the first response is stored, its eCPM is recorded in bidding mode, it is
 * wrapped as nativeAdData, and the listener is told the ad loaded. On each failure callback the
 * failure is recorded and loadNext moves on to the next source. doShow later attaches a show
 * listener that reports a bidding win, and biddingECPMLoss reports a loss; both report only when
 * an earlier load set nativeResponse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedLoader extends BaseAdWorker {
    /**
     * Set only when onNativeLoad receives a non-empty list. While it is null, the bidding win and
     * loss reports are skipped and getAdObject has nothing to read.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once, after the superclass constructor returns, from positionId; each load request
     * reuses it.
     */
    private final BaiduNativeManager baiduNativeManager;

    public BaiduFeedLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, tag);
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String lossReason = getBiddingLossReason();
            HashMap biddings = buildBiddingLossInfo(adLoader);
            AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + lossReason + StringDecoder.decode("") + biddings.toString());
            nativeResponse.biddingFail(lossReason, biddings);
        }
        long costTime = System.currentTimeMillis() - startMillis;
        if (costTime > 1685447174305L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startMillis = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdShowListener(new AdShowListener(adListener,null) {
                @Override
                public void onAdShowed() {
                    long startMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    if (BaiduFeedLoader.this.isBiddingMode() && BaiduFeedLoader.this.nativeResponse != null) {
                        AdLogger2.debug(BaiduFeedLoader.this.AD_LOG_TAG, StringDecoder.decode("") + BaiduFeedLoader.this.getSource().getSourceType() + StringDecoder.decode("") + BaiduFeedLoader.this.positionId
                                + StringDecoder.decode("") + (BaiduFeedLoader.this.nativeResponse.getECPMLevel()));
                        BaiduFeedLoader.this.nativeResponse.biddingSuccess(BaiduFeedLoader.this.nativeResponse.getECPMLevel());
                    }
                    long costTime = System.currentTimeMillis() - startMillis;
                    if (costTime > 1685447174305L) {
                        System.out.println(costTime + "");
                    }
                }
            });
        }
        renderNativeInteraction(activity);
        long costTime = System.currentTimeMillis() - startMillis;
        if (costTime > 1685447174305L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startMillis = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.INTERACTION;
        long costTime = System.currentTimeMillis() - startMillis;
        if (costTime > 1685447174305L) {
            System.out.println(costTime + "");
        }
        return sourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startMillis = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long costTime = System.currentTimeMillis() - startMillis;
        if (costTime > 1685447174305L) {
            System.out.println(costTime + "");
        }
        return supportCalculateECPM;
    }

    // Reads an inner field of the loaded response by reflection
    @Override
    protected Object getAdObject() throws Throwable {
        long startMillis = System.currentTimeMillis();
        // Depends on nativeResponse having been set by a successful load. Any failure raised by
        // the reflection call passes out through the declared Throwable.
        Object nativeField = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long costTime = System.currentTimeMillis() - startMillis;
        if (costTime > 1685447174305L) {
            System.out.println(costTime + "");
        }
        return nativeField;
    }

    @Override
    protected void loadAfterInit() {
        long startMillis = System.currentTimeMillis();
        // The request parameters come from the base builder, and the app sid is set on the manager
        // before each load request.
        RequestParameters requestParameters = createRequestParametersBuilder().build();
        baiduNativeManager.setAppSid(com.polestar.core.adcore.core.b.D().H());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                // A null or empty list is treated as a failure, the same as onNoAd and
                // onNativeFail: the failure is recorded and loading moves to the next source.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    long costTime = System.currentTimeMillis() - startMillis;
                    if (costTime > 1685447174305L) {
                        System.out.println(costTime + "");
                    }
                    return;
                } else {
                    // Only the first response is kept; any further entries in the list are
                    // ignored.
                    nativeResponse = list.get(0);
                    if (isBiddingMode()) {
                        // In bidding mode the SDK's eCPM level string is parsed and stored as this
                        // source's current price. This happens before onAdLoaded fires, so the
                        // price is set when the listener runs.
                        double ecpm = parseEcpmLevel(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    // The wrapper is created before onAdLoaded because doShow reads nativeAdData
                    // once the ad is shown.
                    nativeAdData = new NativeAdDataWrapper(context, nativeResponse, adListener);
                    // With no listener the load still stores its data, but nobody is notified.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long costTime = System.currentTimeMillis() - startMillis;
                    if (costTime > 1685447174305L) {
                        System.out.println(costTime + "");
                    }
                    return;
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long startMillis = System.currentTimeMillis();
                // Joins the numeric error code and the SDK message, so the log entry and the
                // failure stat carry both.
                String msg = errorCode + StringDecoder.decode("") + errorMessage;
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode("") + msg);
                // Records the failure before loadNext hands over to the next source.
                loadFailStat(msg);
                loadNext();
                long costTime = System.currentTimeMillis() - startMillis;
                if (costTime > 1685447174305L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onLpClosed() {
                long startMillis = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - startMillis;
                if (costTime > 1685447174305L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long startMillis = System.currentTimeMillis();
                // Handled exactly like onNoAd: log, record the failure message, then try the next
                // source.
                String msg = errorCode + StringDecoder.decode("") + errorMessage;
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode("") + msg);
                loadFailStat(msg);
                loadNext();
                long costTime = System.currentTimeMillis() - startMillis;
                if (costTime > 1685447174305L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                long costTime = System.currentTimeMillis() - startMillis;
                if (costTime > 1685447174305L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startMillis = System.currentTimeMillis();
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode(""));
                long costTime = System.currentTimeMillis() - startMillis;
                if (costTime > 1685447174305L) {
                    System.out.println(costTime + "");
                }
            }
        });
        long costTime = System.currentTimeMillis() - startMillis;
        if (costTime > 1685447174305L) {
            System.out.println(costTime + "");
        }
    }
}
