/*
 * Lazily creates one requester bound to the ad framework's context. It builds a protobuf bid
 * request from a token and position id and sends it to biddingPath with one retry. It then hands
 * the decoded reply, or the error's message, to the callback.
 */
package unnamed;

import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.net.BaseNetRequester;
import com.polestar.core.base.net.ResponseCallback;
import com.polestar.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

/**
 * Sends Kuaishou server-to-server bidding requests.
 */
public final class BiddingClient extends BaseNetRequester {

    /**
     * The holder class defers creation until getInstance is first called, and class loading makes
     * that creation happen once.
     */
    private static class SingletonHolder {
        private static final BiddingClient instance = new BiddingClient();
    }

    public static BiddingClient getInstance() {
        return SingletonHolder.instance;
    }

    private BiddingClient() {
        super(AdCoreConfig.getContext());
    }

    public void requestBid(String token, String positionId, ResponseCallback<Object> callback) {
        ((ProtoRequest) ProtoRequest.builder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequest(KuaiShouS2SBiddingBean.Req.newBuilder().setToken(token).setPosId(positionId).build())
                .url(biddingPath)
                .setRetry(1)
                .onSuccess(callback::onSuccess)
                .onError(e -> callback.onFail(e.getMessage()))
                .build()
        ).execute();
    }

    @Override
    protected String getUrl() {
        return null;
    }
}
