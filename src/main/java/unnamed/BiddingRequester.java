/*
 * Lazily created singleton that sends one CSJ server-to-server bidding request as protobuf and
 * hands the parsed response to a callback. requestBidding builds a request with the formatted
 * token and one ad-slot string that joins the app key, adId and sdkType. It posts this to
 * biddingPath with one retry and logs successful responses as JSON.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.net.BaseNetRequester;
import com.polestar.core.base.net.HeaderUtils;
import com.polestar.core.base.net.ResponseCallback;
import com.polestar.core.base.utils.TokenUtils;
import com.polestar.core.csjcore.bidding.pb.CSJS2SBiddingBean;

/**
 * Sends CSJ server-to-server bidding requests.
 */
public final class BiddingRequester extends BaseNetRequester {

    /**
     * The holder class loads only on the first getInstance call, so the instance and its
     * AdCoreConfig.getContext() lookup are deferred until then.
     */
    private static class SingletonHolder {
        private static final BiddingRequester instance = new BiddingRequester();
    }

    public static BiddingRequester getInstance() {
        return SingletonHolder.instance;
    }

    private BiddingRequester() {
        super(AdCoreConfig.getContext());
    }


    public final void requestBidding(String pageToken, String adId, String sdkType, ResponseCallback<CSJS2SBiddingBean.Resp> callback) {
        ((ProtoRequest) ProtoRequest.builder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequest(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(TokenUtils.format(pageToken))
                        .addAdsLots(com.obraren.game.commongamenew.StringDecoder.decode("") + AdCoreConfig.getAppKey() + com.obraren.game.commongamenew.StringDecoder.decode("") + adId + com.obraren.game.commongamenew.StringDecoder.decode("") + sdkType)
                        .build())
                .url(biddingPath)
                .setHeaders(HeaderUtils.addHeader(HeaderUtils.getDefaultHeaders(), com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("")))
                .setRetry(1)
                .onSuccess(resp -> {
                    Logger.info(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + JsonFormat.printToString(resp));
                    callback.onSuccess((CSJS2SBiddingBean.Resp) resp);
                })
                .onError(e -> {
                    // Only the exception message is passed on, so the callback sees neither the
                    // exception type nor its stack.
                    callback.onFail(e.getMessage());
                }).build()
        ).execute();
    }

    @Override
    protected String getUrl() {
        // Unused by requestBidding, which sets its URL from biddingPath directly.
        return null;
    }
}
