/*
 * Stand-in for the com.polestar.core ad framework's loader that bids server to server before it loads (the
 * Sigmob chain's base). A bid won at the server (onBidResult) keeps its id, price and notice URLs and runs the
 * load hook loadAd; the framework's win and loss calls run the eCPM (win) and source (loss) notice hooks.
 */
package com.polestar.core.adcore.ad.loader;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

public abstract class BaseBiddingLoader extends AdLoader {
    protected String biddingToken;
    protected String ecpmNoticeUrl;
    protected String sourceNoticeUrl;
    protected AdLoader competitorLoader;
    /** The slot id of this loader's source at the framework's server. */
    protected int sourcePositionId;
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    protected BaseBiddingLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    /** The group of loaders that this loader is tried in, when the framework has put it in one. */
    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup group) {
        parentAdLoaderStratifyGroup = group;
    }

    protected AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    /** A bid won at the server: its price becomes the eCPM and the ad is loaded with its id. */
    protected void onBidResult(String bidId, double ecpm, String ecpmNoticeUrl, String sourceNoticeUrl) {
        this.biddingToken = bidId;
        this.ecpm = ecpm;
        this.ecpmNoticeUrl = ecpmNoticeUrl;
        this.sourceNoticeUrl = sourceNoticeUrl;
        loadAd();
    }

    /** The load hook. */
    protected void loadAd() {
    }

    @Override
    public void biddingWin(double secondPrice) {
        this.secondPrice = secondPrice;
        biddingECPMWin(this);
        sendEcpmNotice();
    }

    @Override
    public void biddingLoss(AdLoader winner, double winnerPrice) {
        competitorLoader = winner;
        winnerEcpm = winnerPrice;
        biddingECPMLoss(winner);
        sendSourceNotice();
    }

    protected void biddingECPMWin(AdLoader winner) {
    }

    protected void biddingECPMLoss(AdLoader winner) {
    }

    /** The win notice. */
    protected void sendEcpmNotice() {
    }

    /** The loss notice. */
    protected void sendSourceNotice() {
    }

    public void destroy() {
    }
}
