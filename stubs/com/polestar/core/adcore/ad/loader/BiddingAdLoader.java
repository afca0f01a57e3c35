/*
 * Stand-in for the com.polestar.core ad framework's loader that bids server to server before it loads
 * (the CSJ chain's base). A bid won at the server hands its ad markup, price and notice URLs to
 * handleBiddingSuccess, which starts the load; the framework's win and loss calls record the prices
 * and send the notices.
 */
package com.polestar.core.adcore.ad.loader;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

public abstract class BiddingAdLoader extends AdLoader {
    protected String bidResponse;
    protected String winNoticeUrls;
    protected String lossNoticeUrls;
    protected double biddingWinPrice;
    protected double lossNoticePrice;
    protected String targetCSJPrimeId;
    protected int randomCsjSeqId;

    protected BiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    /** The bid was won at the server: its price is this loader's eCPM, and the ad is loaded with its markup. */
    protected void handleBiddingSuccess(String bidResponse, Double price, String winNoticeUrls, String lossNoticeUrls) {
        this.bidResponse = bidResponse;
        this.ecpm = price;
        this.winNoticeUrls = winNoticeUrls;
        this.lossNoticeUrls = lossNoticeUrls;
        startLoad();
    }

    /** A bid won at the server, but its ad did not load. */
    protected void biddingS2sHadLoadGetNoAD() {
    }

    @Override
    protected void loadNext() {
        if (bidResponse != null) {
            biddingS2sHadLoadGetNoAD();
        }
        super.loadNext();
    }

    /** The framework tells the loader that it won the auction at this price. */
    @Override
    public void biddingWin(double winPrice) {
        biddingWinPrice = winPrice;
        onBidWin();
    }

    /** The framework tells the loader that another loader won the auction at this price. */
    @Override
    public void biddingLoss(AdLoader winner, double winnerPrice) {
        winnerLoader = winner;
        lossNoticePrice = winnerPrice;
        sendLossNotice();
    }

    protected void onBidWin() {
        sendWinNotice();
    }

    protected void sendWinNotice() {
    }

    protected void sendLossNotice() {
    }
}
