/*
 * Stand-in for the com.polestar.core ad framework's GDT-style loader base (its obfuscated name "i"): a bid won
 * at the server (buxingzhe) keeps the token, price and notice URLs and starts the load; the framework's win and
 * loss calls record the prices and the winner and run the notice hooks.
 */
package com.polestar.core.adcore.ad.loader;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.ad.view.style.kaituozhe;
import com.polestar.core.adcore.ad.view.style.qishi;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

public abstract class i extends AdLoader {
    /** The price of a bid won at the server. */
    protected Double huren_4;
    protected String bidToken;
    /** The loss notice URL of a bid won at the server. */
    protected String juejin;
    /** The win notice URL of a bid won at the server. */
    protected String leiting_3;
    /** The price this loader won at. */
    protected int bidEcpm;
    /** The price of the loader that won over this one. */
    protected int taiyang_3;
    /** The loader that won over this one. */
    protected AdLoader kaituozhe;
    /** The slot's bidding property: 5 is a server-to-server bidding slot. */
    protected int property;
    protected boolean loadSucceed;
    private int loadResult;

    protected i(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    public void setProperty(int property) {
        this.property = property;
    }

    /** A bid won at the server: its price becomes the eCPM and the ad is loaded with its token. */
    protected void buxingzhe(String token, Double price, String winNoticeUrl, String lossNoticeUrl) {
        bidToken = token;
        huren_4 = price;
        leiting_3 = winNoticeUrl;
        juejin = lossNoticeUrl;
        setCurADSourceEcpmPrice(price);
        doLoad();
    }

    @Override
    public void biddingWin(double winPrice) {
        bidEcpm = (int) winPrice;
        biddingECPMWin(this);
        yongshi();
    }

    @Override
    public void biddingLoss(AdLoader winner, double winnerPrice) {
        kaituozhe = winner;
        taiyang_3 = (int) winnerPrice;
        biddingECPMLoss(winner);
        laoying();
    }

    protected void biddingECPMWin(AdLoader winner) {
    }

    protected void biddingECPMLoss(AdLoader winner) {
    }

    /** Sends the loss notice of a bid won at the server. */
    protected void laoying() {
    }

    /** Sends the win notice of a bid won at the server. */
    protected void yongshi() {
    }

    protected boolean isBiddingModeS2s() {
        return false;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isShow() {
        return false;
    }

    public void destroy() {
    }

    /** Records how the load ended: the winner's request id, its price and the result code. */
    protected void recordLoadResult(String winnerRequestId, int price, int result) {
        loadResult = result;
    }

    protected qishi wrapperRender(qishi adData) {
        return adData;
    }

    protected kaituozhe wrapperRender(kaituozhe adData) {
        return adData;
    }
}
