/*
 * Loads Kuaishou ad placements for the ad core, either directly or after a server-to-server bid.
 * loadAfterInit picks the path. In bidding mode it gets a bid request token from the SDK load
 * manager and sends it with the position id to BiddingClient. A positive first bid is stored as
 * JSON in bidResponse, which createSceneBuilder attaches to later scenes. Failures run on
 * AdThreadUtil: unless the load has timed out, they call loadNext, record the failure and send a
 * loss notice, while win and loss notices fill URL placeholders with prices and the source type.
 */
package unnamed;

import static com.obraren.game.commongamenew.StringDecoder.decode;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.base.net.NetRequest;
import com.polestar.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses call runIfSdkReady and createSceneBuilder around their own SDK loads; bidResponse is
 * written by the bid callback and read by createSceneBuilder, so the bid must finish before a
 * scene carrying it is built.
 */
public abstract class AbstractAdLoader extends AdLoader {

    /**
     * qdType values put into the loss notice URL: primary when the winner's source type equals the
     * first compared type, secondary for every other source type.
     */
    private static final int TYPE_SOURCE_PRIMARY = 1;
    private static final int TYPE_SOURCE_SECONDARY = 2;
    /**
     * JSON form of the winning bid, set only by the bid callback; it stays null outside bidding
     * mode or while no bid has succeeded.
     */
    protected String bidResponse;

    public AbstractAdLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adPositionParams, String tag) {
        super(context, sourceConfig, positionConfigItem, adListener, adPositionParams, tag);
    }

    /**
     * 胜出通知请求成功时的回调。
     */
    private void logDuration(String message) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG + decode(""), decode(""));
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed only when they exceed this constant; the same check
        // closes most methods in the class.
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 胜出通知请求失败时的回调。
     */
    private void logRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG + decode(""), decode(""));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
    }

    private void handleLoadFailure(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // When isTimeOut is set, return without calling loadNext, recording the failure or sending
        // a loss notice.
        if (isTimeOut) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1685447172456L) {
                System.out.println(duration + "ms)");
            }
            return;
        }
        // Moves to the next source first, then records the failure as code and message joined by a
        // separator, then sends the loss notice, which only goes out when lossNoticeUrl is set.
        loadNext();
        loadFailStat(errorCode + decode("") + errorMessage);
        sendLossNotification();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
    }

    private String fetchBidRequestToken() {
        long startTime = System.currentTimeMillis();

        // A null return is treated by loadAfterInit like an empty token and ends the load with
        // code 504.
        if (KsAdSDK.getLoadManager() == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1685447172456L) {
                System.out.println(duration + "ms)");
            }
            return null;
        }

        // The token is tied to a scene from createSceneBuilder, so it carries the reward callback
        // data and any bidResponse already stored.
        String token = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
        return token;
    }

    private void handleVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG + decode(""), decode(""));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
    }

    private void onBiddingResponse(String response) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG + decode(""), decode(""));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
    }

    private void handleFailureAsync(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // handleLoadFailure runs on AdThreadUtil's executor, so bid callbacks return at once and
        // the failure handling happens later.
        AdThreadUtil.execute(()-> {
            handleLoadFailure(errorCode, errorMessage);
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Copies one entry of the SDK's extra map into the statistics bean as the placement request id
     * via toString; a null map or a missing entry leaves the bean unchanged.
     */
    protected void applyRequestId(Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        if (extra != null) {
            Object requestId = extra.get(decode(""));
            if (requestId != null) {
                mStatisticsAdBean.setPlacementRequestId(requestId.toString());
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // eCPM is reported as computable exactly when the loader runs in bidding mode.
        boolean isBidding = isBiddingMode();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
        return isBidding;
    }

    protected KsScene.Builder createSceneBuilder() {
        long startTime = System.currentTimeMillis();
        // positionId must parse as a decimal long; a non-numeric id throws NumberFormatException
        // here and so also in fetchBidRequestToken.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> extraData = new HashMap<>();
        extraData.put(decode(""), makeRewardCallbackUserid());
        extraData.put(decode(""), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(extraData);
        // Only a non-empty bidResponse is attached, so a scene built before any bid succeeds has
        // none.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
        return builder;
    }

    @Override
    protected void sendLossNotification() {
        long startTime = System.currentTimeMillis();
        // Nothing is sent unless a loss notice URL is set; winnerLoader must then be non-null,
        // since its source type is read without a check.
        if (lossNoticeUrl != null) {
            String sourceType = winnerLoader.getSource().getSourceType();
            // A secondary winner has its source type mapped through the chain below, with three
            // compared types getting their own adnType and every other type a default; a primary
            // winner keeps the initial adnType.
            int qdType = sourceType.equals(decode("")) ? TYPE_SOURCE_PRIMARY : TYPE_SOURCE_SECONDARY;
            String adnType = decode("");
            if (qdType == TYPE_SOURCE_SECONDARY) {
                if (sourceType.equals(decode(""))) {
                    adnType = decode("");
                } else if (sourceType.equals(decode(""))) {
                    adnType = decode("");
                } else if (sourceType.equals(decode(""))) {
                    adnType = decode("");
                } else {
                    adnType = decode("");
                }
            }
            // Three placeholders are replaced in turn: the winning eCPM, qdType and adnType; a
            // secondary winner puts "2" in place of the qdType placeholder.
            String replaceUrl = lossNoticeUrl
                    .replace(decode(""),
                            String.valueOf(winnerEcpm))
                    .replace(decode(""),
                            String.valueOf(qdType))
                    .replace(decode(""),
                            adnType);
            Logger.debug(AD_LOG_TAG + decode(""), decode("")
                    + lossNoticeUrl);
            Logger.debug(AD_LOG_TAG + decode(""), decode("") + replaceUrl);
            // The notice is sent once; onBiddingResponse and handleVolleyError only log the
            // outcome and nothing retries.
            NetRequest noticeRequest = NetRequest.create(AdCoreConfig.getInstance())
                    .url(replaceUrl)
                    .successListener(response -> {
                        onBiddingResponse(response);
                    })
                    .errorListener(error -> {
                        handleVolleyError(error);
                    })
                    .build();
            noticeRequest.send();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        if (isBiddingMode()) {
            String token = fetchBidRequestToken();
            // A null or empty token ends the load with code 504 before any bid request is made.
            if (TextUtils.isEmpty(token)) {
                handleFailureAsync(String.valueOf(504), decode(""));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1685447172456L) {
                    System.out.println(duration + "ms)");
                }
                return;
            }
            com.polestar.core.base.net.RequestCallback callback = new com.polestar.core.base.net.RequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    long startTime = System.currentTimeMillis();
                    // The data passed to onSuccess is cast to the protobuf bid response; any other
                    // type throws ClassCastException here.
                    handleBidResponse((KuaiShouS2SBiddingBean.Resp) data);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1685447172456L) {
                        System.out.println(duration + "ms)");
                    }
                }

                public void handleBidResponse(KuaiShouS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse KsOriginResponse = response.getKsOriginResponse();
                    boolean isSuccess = false;
                    // Only the first bid is considered, and only with a positive eCPM; an empty
                    // list or an eCPM of 0 falls through to the failure branch.
                    List<KuaiShouS2SBiddingBean.AdBids> adBids = KsOriginResponse.getAdBidsList();
                    if (!adBids.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids bid = adBids.get(0);
                        if (bid.getEcpm() > 0) {
                            String winNoticeUrl = bid.getWinNoticeUrl();
                            long ecpm = bid.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // The win notice URL gets the raw eCPM in place of its price
                                // placeholder before being written back into the bid.
                                winNoticeUrl = winNoticeUrl.replace(decode(""), String.valueOf(ecpm));
                            }
                            try {
                                // Rebuilds the origin response with bid 0 carrying bidEcpm and the
                                // filled win URL, then serializes it to JSON for later scenes.
                                KuaiShouS2SBiddingBean.KsOriginResponse winResponse = KsOriginResponse.toBuilder()
                                        .setAdBids(0, KsOriginResponse.getAdBids(0).toBuilder()
                                                .setBidEcpm(ecpm)
                                                .setWinNoticeUrl(winNoticeUrl)
                                                .build()).build();
                                bidResponse = JsonFormat.printToString(winResponse);
                                // The price passed to handleBidSuccess is the eCPM divided by 100,
                                // e.g. 1250 becomes 12.5.
                                Double bidPrice = ((double) bid.getEcpm()) / 100.0;
                                handleBidSuccess(bidResponse, bidPrice, winNoticeUrl, bid.getLossNoticeUrl());
                                isSuccess = true;
                            } catch (Exception e) {
                                // 异常时按竞价失败处理
                            }
                            // An exception while building, serializing or reporting leaves
                            // isSuccess false, so the bid is handled as a failure below.
                            if (isSuccess) {
                                long duration = System.currentTimeMillis() - startTime;
                                if (duration > 1685447172456L) {
                                    System.out.println(duration + "ms)");
                                }
                                return;
                            }
                        }
                    }
                    // The error code defaults to 504 and becomes the response's result code when
                    // that is not 1; result 1 with no usable bid still reports 504, result 7
                    // reports 7.
                    String errorCode = String.valueOf(504);
                    if (KsOriginResponse.getResult() != 1) {
                        errorCode = String.valueOf(KsOriginResponse.getResult());
                    }
                    String errorMessage = decode("");
                    if (!TextUtils.isEmpty(KsOriginResponse.getErrorMsg())) {
                        // The SDK's error message, when present, is appended to the fixed message
                        // after a separator.
                        errorMessage += decode("") + KsOriginResponse.getErrorMsg();
                    }
                    handleFailureAsync(errorCode, errorMessage);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1685447172456L) {
                        System.out.println(duration + "ms)");
                    }
                }

                @Override
                public void onFail(String error) {
                    long startTime = System.currentTimeMillis();
                    // Transport failures of the bid request use code 504 with the client's error
                    // text.
                    handleFailureAsync(String.valueOf(504), error);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1685447172456L) {
                        System.out.println(duration + "ms)");
                    }
                }

            };
            // The bid request is asynchronous; loadAfterInit returns before the callback runs.
            BiddingClient.getInstance().requestBid(token,positionId,callback);
        } else {
            // Outside bidding mode the load starts at once, without a token.
            startLoad();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Without a load manager the runnable is never run; the loader moves to the next source and
     * records a failure instead.
     */
    protected void runIfSdkReady(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(decode(""));
        } else {
            runnable.run();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo = null;
        // A failing call or cast is caught and logged, leaving adInfo null so no statistics are
        // changed.
        try {
            adInfo = (AdInfo) getAdvertisersInformation();
        } catch (Throwable t) {
            t.printStackTrace();
            Logger.error(null, decode(""));
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // With an app name, the app's name, developer and package are recorded; otherwise the
            // product name is used as the app name. The description is recorded either way.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    protected void sendWinNotification() {
        long startTime = System.currentTimeMillis();
        // The win notice fills one placeholder with getEcpmByProperty and another with
        // secondPrice; logDuration and logRequestError only log the outcome.
        if (winNoticeUrl != null) {
            Logger.debug(AD_LOG_TAG + decode(""), decode("") + getEcpmByProperty());
            String replaceUrl = winNoticeUrl
                    .replace(decode(""), String.valueOf(
                            getEcpmByProperty()))
                    .replace(decode(""), String.valueOf(secondPrice));
            Logger.debug(AD_LOG_TAG + decode(""), decode("") + replaceUrl);
            NetRequest noticeRequest = NetRequest.create(AdCoreConfig.getInstance())
                    .url(replaceUrl)
                    .successListener(response -> {
                        logDuration(response);
                    })
                    .errorListener(error -> {
                        logRequestError(error);
                    })
                    .build();
            noticeRequest.send();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1685447172456L) {
            System.out.println(duration + "ms)");
        }
    }
}
