/*
 * Ad loader for the Sigmob source. In bidding mode, loadAfterInit sends a bid request carrying the
 * Sigmob SDK token, takes the first bid of the first seat from the response and reports its price
 * through onBidResult; otherwise it falls back to the next loader. Outside bidding mode it loads
 * the ad directly. After the auction, sendEcpmNotice and sendSourceNotice fill placeholders in the
 * stored notice URLs and fire a request whose outcome is only logged. Bid results and failures run
 * on tasks posted through AdThreadUtil, and those tasks do nothing once isTimeOut is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoaderStratifyGroup;
import com.polestar.core.adcore.ad.loader.BaseBiddingLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.base.net.NetRequest;
import com.polestar.core.base.net.RequestListener;
import com.polestar.core.sigmobcore.SigmobSource;
import com.sigmob.windad.WindAds;

import java.math.BigDecimal;
import java.util.List;

public abstract class SigmobBiddingLoader extends BaseBiddingLoader {

    /**
     * Placeholder tokens looked up in the notice URLs; String.replace swaps every occurrence of
     * each.
     */
    private static final String APP_KEY_TOKEN = com.obraren.game.commongamenew.StringDecoder.decode("");
    private static final String DELAY_TOKEN = com.obraren.game.commongamenew.StringDecoder.decode("");
    private static final String SOURCE_TYPE_TOKEN = com.obraren.game.commongamenew.StringDecoder.decode("");

    public SigmobBiddingLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, tag);
    }
    
    /**
     * Success callback of the ecpm notice request; it only writes a debug log and does not read
     * the response.
     */
    private void onBiddingResponse(String response) {
        long startTime = System.currentTimeMillis();
        AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1685447170738L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Failure callback of the ecpm notice request; it only logs, so a failed notice is not
     * retried.
     */
    private void onBiddingError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1685447170738L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Read from the Sigmob SDK singleton each time a bid request is built, and sent along with
     * that request.
     */
    private String getSdkToken() {
        long startTime = System.currentTimeMillis();
        // 读取 Sigmob SDK Token
        String token = WindAds.sharedAds().getSDKToken();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1685447170738L) {
            System.out.println(endTime - startTime + "");
        }
        return token;
    }

    /**
     * Callbacks of the source notice request; like the ecpm ones, they only log.
     */
    private void logVolleyError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AdLogger2.debug(AD_LOG_TAG + com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1685447170738L) {
            System.out.println(endTime - startTime + "");
        }
    }

    private void logSuccess(String response) {
        long startTime = System.currentTimeMillis();
        AdLogger2.debug(AD_LOG_TAG + com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1685447170738L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * eCPM can be computed only in bidding mode, since the price comes from the bid response.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean result = isBiddingMode();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1685447170738L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    protected void sendSourceNotice() {
        long startTime = System.currentTimeMillis();
        // Nothing is sent when no source notice URL was received or the loader is not bidding.
        if (sourceNoticeUrl == null || !isBiddingMode()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1685447170738L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }
        AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode("") + sceneAdId, com.obraren.game.commongamenew.StringDecoder.decode(""));
        // The delay starts at 2 and becomes 2000 when either the parent stratify group or this
        // loader has timed out. For example, a loader that timed out inside a group that did not
        // still reports 2000.
        int delay = 2;
        AdLoaderStratifyGroup parentAdLoaderStratifyGroup = getParentAdLoaderStratifyGroup();
        if (parentAdLoaderStratifyGroup != null && parentAdLoaderStratifyGroup.isGroupTimeOut()) {
            delay = 2000;
        } else if (isTimeOut){
            delay = 2000;
        }

        // 10001 is kept when there is no competitor loader or when its source type matches none of
        // the six decoded names. Otherwise the first matching name sets a code from 1 to 6.
        int sourceType = 10001;
        // 获取广告源ID
        if (competitorLoader != null) {
            String adSourceType = competitorLoader.getSource().getSourceType();
            if (adSourceType.equals(com.obraren.game.commongamenew.StringDecoder.decode(""))) {
                sourceType = 2;
            } else if (adSourceType.equals(com.obraren.game.commongamenew.StringDecoder.decode(""))) {
                sourceType = 3;
            } else if (adSourceType.equals(com.obraren.game.commongamenew.StringDecoder.decode(""))) {
                sourceType = 5;
            } else if (adSourceType.equals(com.obraren.game.commongamenew.StringDecoder.decode(""))) {
                sourceType = 4;
            } else if (adSourceType.equals(com.obraren.game.commongamenew.StringDecoder.decode(""))) {
                sourceType = 6;
            } else if (adSourceType.equals(com.obraren.game.commongamenew.StringDecoder.decode(""))) {
                sourceType = 1;
            }
        }

        AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode("") + sceneAdId, com.obraren.game.commongamenew.StringDecoder.decode("") + delay + com.obraren.game.commongamenew.StringDecoder.decode("") + SOURCE_TYPE_TOKEN + com.obraren.game.commongamenew.StringDecoder.decode("") + sourceType);

        // 替换上报地址中的占位符
        String url = sourceNoticeUrl;
        int sourcePositionId = this.sourcePositionId;
        AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + getSource().getSourceType() + com.obraren.game.commongamenew.StringDecoder.decode("") + sourcePositionId);
        // The encrypt call is given the Sigmob app key and the source position id as text; for
        // example, id 123 is passed as "123".
        String appKey = SigmobCrypto.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), String.valueOf(sourcePositionId));
        // All three placeholders are filled in one chain; for example, a delay of 2000 is written
        // as the text 2000 wherever DELAY_TOKEN occurs.
        url = url.replace(APP_KEY_TOKEN, appKey)
                .replace(DELAY_TOKEN,String.valueOf(delay))
                .replace(SOURCE_TYPE_TOKEN, String.valueOf(sourceType));
        // The filled URL is written back to the field, so a later call works on the already filled
        // URL.
        sourceNoticeUrl = url;

        AdLogger2.debug(AD_LOG_TAG + com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + url);
        // Sent with the application context from AdCoreConfig; success and failure only reach the
        // logging callbacks.
        NetRequest.newBuilder(AdCoreConfig.getContext()).url(url).success(response -> logSuccess(response)).fail(volleyError -> logVolleyError(volleyError)).build().request();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1685447170738L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        if (isBiddingMode()) {
            // The bid request carries the Sigmob app id, this loader's positionId and the SDK
            // token. The listener turns the response into either a bid result or a call to
            // postFailure.
            DeviceInfoRequester.getInstance().sendRequest(((SigmobSource) getSource()).getAppId(), positionId, getSdkToken(), new RequestListener<BidResponse2>() {
                // The work is moved onto a task posted through AdThreadUtil and dropped if the
                // loader has already timed out when the task runs.
                public void processResponse(BidResponse2 baseResponse) {
                    long startTime2 = System.currentTimeMillis();
                    AdThreadUtil.post(() -> {
                        if (isTimeOut){
                            return;
                        }
                        String bidId = baseResponse.bidId;
                        List<BidResponse2.SeatBid> groups = baseResponse.seatBids;

                        if (groups == null || groups.isEmpty()) {
                            postFailure(baseResponse.noBidReason, com.obraren.game.commongamenew.StringDecoder.decode(""));
                            // 本条数据中不包含竞价信息，或者 Sigmob 竞价失败，处理瀑布流
                            return;
                        }

                        // Only the first seat, and below it that seat's first bid, are used; any
                        // further seats or bids are ignored.
                        BidResponse2.SeatBid group = groups.get(0);

                        List<BidResponse2.SeatBid.Bid> bids = group.bids;
                        if (bids == null || bids.isEmpty()) {
                            postFailure(baseResponse.noBidReason, com.obraren.game.commongamenew.StringDecoder.decode(""));
                            // 本条数据中不包含竞价信息，处理瀑布流
                            return;
                        }

                        BidResponse2.SeatBid.Bid bid = bids.get(0);
                        String price = bid.price;
                        // An empty or non-numeric price falls through to the failure call below.
                        // For example, price "12.5" gives ecpm 12.5 and ends at onBidResult. An
                        // exception thrown inside onBidResult also lands in the catch and leads to
                        // the failure path.
                        if (!TextUtils.isEmpty(price)) {
                            try {
                                double ecpm = Double.parseDouble(price);

                                String noticeUrl = bid.noticeUrl;
                                String lossUrl = bid.lossUrl;
                                onBidResult(bidId, ecpm, noticeUrl, lossUrl);
                                return;
                            } catch (Exception e) {
                                // 解析错误
                            }

                        }
                        // postFailure posts a second task, so the failure steps run after this one
                        // and check isTimeOut again.
                        postFailure(baseResponse.noBidReason, com.obraren.game.commongamenew.StringDecoder.decode(""));
                        // 本条数据中不包含竞价信息，或者 Sigmob 竞价失败，处理瀑布流
                        return;
                    });
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime2 > 1685447170737L) {
                        System.out.println(endTime - startTime2 + "");
                    }
                }

                @Override
                public void onFail(String errorMessage) {
                    long startTime2 = System.currentTimeMillis();
                    // Network failures are reported with code 504 and the listener's message.
                    postFailure(String.valueOf(504), errorMessage);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime2 > 1685447170737L) {
                        System.out.println(endTime - startTime2 + "");
                    }
                }

                @Override
                public void onSuccess(BidResponse2 response) {
                    long startTime2 = System.currentTimeMillis();
                    // processResponse only posts a task, so this callback returns at once.
                    processResponse(response);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime2 > 1685447170737L) {
                        System.out.println(endTime - startTime2 + "");
                    }
                }

                // Shared failure path. On a posted task it starts the next loader, records the
                // failure stat as the code joined to the message, and then sends the source
                // notice; all of this is skipped once isTimeOut is set.
                private void postFailure(String errorCode, String errorMsg) {
                    long startTime2 = System.currentTimeMillis();
                    AdThreadUtil.post(() -> {
                        if (isTimeOut){
                            return;
                        }
                        loadNext();
                        loadFailStat(errorCode + com.obraren.game.commongamenew.StringDecoder.decode("") + errorMsg);
                        sendSourceNotice();
                    });
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime2 > 1685447170737L) {
                        System.out.println(endTime - startTime2 + "");
                    }
                }
            });
        } else {
            // Outside bidding mode there is no auction, and the ad is loaded right away.
            loadAd();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1685447170738L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    protected void sendEcpmNotice() {
        long startTime = System.currentTimeMillis();
        // Nothing is sent without an ecpm notice URL or outside bidding mode.
        if (ecpmNoticeUrl == null || !isBiddingMode()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1685447170738L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));

        // The property eCPM is multiplied by 100 and turned into text by BigDecimal.valueOf, which
        // goes through Double.toString; for example, 1.5 becomes "150.0".
        double ecpmByProperty = getEcpmByProperty() * 100.0;
        String ecpm = BigDecimal.valueOf(ecpmByProperty).toString();

        AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + getSource().getSourceType() + com.obraren.game.commongamenew.StringDecoder.decode("") + ecpm);
        // 替换上报地址中的占位符
        String url = ecpmNoticeUrl;
        // Here encrypt is given the app key and the scaled eCPM text, and only APP_KEY_TOKEN is
        // replaced in this URL.
        String appKey = SigmobCrypto.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), ecpm);
        url = url.replace(APP_KEY_TOKEN, appKey);
        // Stored back in the same way as the source notice URL.
        ecpmNoticeUrl = url;
        AdLogger2.debug(AD_LOG_TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + url);

        NetRequest.newBuilder(AdCoreConfig.getContext()).url(url).success(response -> onBiddingResponse(response)).fail(volleyError -> onBiddingError(volleyError)).build().request();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1685447170738L) {
            System.out.println(endTime - startTime + "");
        }
    }
}
