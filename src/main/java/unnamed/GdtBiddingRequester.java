/*
 * Holds one requester built on AdCoreConfig's context. requestBidding packs the app, position and
 * buyer ids into a protobuf request and sends it to biddingPath. It then hands the callback either
 * the parsed response or only the error message.
 */
package unnamed;

import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.net.BaseNetRequester;
import com.polestar.core.base.net.ResponseCallback;
import com.polestar.core.gdtcore.bidding.pb.GDTS2SBiddingBean;

/**
 * Sends GDT server-to-server bidding requests.
 */
public final class GdtBiddingRequester extends BaseNetRequester {

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * then and only once.
     */
    private static class SingletonHolder {
        private static final GdtBiddingRequester instance = new GdtBiddingRequester();
    }

    public static GdtBiddingRequester getInstance() {
        return SingletonHolder.instance;
    }

    private GdtBiddingRequester() {
        super(AdCoreConfig.getContext());
    }

    public void requestBidding(String appId, String positionId, String buyerId, ResponseCallback<Object> callback) {
        ((ProtoRequest) ProtoRequest.builder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequest(GDTS2SBiddingBean.Req.newBuilder().setAppId(appId).setPosId(positionId).setBuyerId(buyerId).build())
                .url(biddingPath)
                .setRetry(1)
                .onSuccess(callback::onSuccess)
                .onError(e -> callback.onFail(e.getMessage()))
                .build()
        ).execute();
    }

    @Override
    protected String getUrl() {
        // Null here; requestBidding sets its URL itself through url(biddingPath).
        return null;
    }
}
