/*
 * Loads and shows a Sigmob rewarded video through WindRewardVideoAd, turning SDK callbacks into
 * IAdListener events and load or show stats. loadAd must run first: it builds the callback
 * listener and the ad, then loads with the bidding token when bidding mode is on and a token is
 * present. doShow plays only an ad that exists and reports itself ready, and destroy releases it.
 * Load errors pass on to loadNext and then loadFailStat, while play errors go to showFailStat and
 * onAdShowFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class SigmobRewardVideoAdWorker extends SigmobBiddingLoader {

    /**
     * Null until loadAd runs and set back to null by destroy; doShow checks for null before use.
     */
    private WindRewardVideoAd rewardVideoAd;
    /**
     * Built by loadAd and attached again in doShow, so callbacks during playback reach this
     * listener.
     */
    private WindRewardVideoAdListener rewardAdListener;

    public SigmobRewardVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, tag);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1685447170739L){
            System.out.println(elapsed+"");
        };
    }

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMWin(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1685447170739L){
            System.out.println(elapsed+"");
        };
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent cleans up first; clearing the field afterwards makes any later doShow a
        // no-op.
        super.destroy();
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1685447170739L){
            System.out.println(elapsed+"");
        };
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // When the ad is missing or not ready nothing is shown and no failure is reported.
            if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                rewardVideoAd.setWindRewardVideoAdListener(rewardAdListener);
                // The show call gets an empty extra map.
                HashMap<String, String> extra = new HashMap<>();
                rewardVideoAd.show(extra);
            }
        } catch (Exception e) {
            // Only exceptions thrown by the SDK calls here are reported this way, using the
            // exception's message, which may be null.
            showFailStat(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1685447170739L){
            System.out.println(elapsed+"");
        };
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1685447170739L){
                System.out.println(elapsed+"");
            };
            return AdSourceType.REWARD_VIDEO;
        }
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1685447170739L){
                System.out.println(elapsed+"");
            };
            return true;
        }
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // Each loadAd builds a new listener, replacing the one from any earlier load.
        rewardAdListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdClicked(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1685447170739L){
                    System.out.println(elapsed+"");
                };
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                long startTime = System.currentTimeMillis();
                // On close, onRewardFinish is sent before onAdClosed whether or not a reward was
                // granted; the grant itself is signalled separately through onStimulateSuccess.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1685447170739L){
                    System.out.println(elapsed+"");
                };
            }

            @Override
            public void onRewardAdLoadError(WindAdError e, String placementId) {
                long startTime = System.currentTimeMillis();
                // This default message stays when the SDK passes no error object.
                String errorMsg = StringDecoder.decode("");
                if (e != null) {
                    // The message joins the error code, a separator and the error's toString.
                    errorMsg = e.getErrorCode() + StringDecoder.decode("") + e.toString();
                }
                Logger.debug(AD_LOG_TAG, StringDecoder.decode("") + errorMsg);
                // Moves on to the next loader before recording the failure; adListener gets no
                // failure call here, unlike the play-error path.
                loadNext();
                loadFailStat(errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1685447170739L){
                    System.out.println(elapsed+"");
                };
            }

            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    // Load success is passed straight on; showing is left to a later doShow.
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1685447170739L){
                    System.out.println(elapsed+"");
                };
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    // Playback reaching its end maps to onVideoFinish, separate from the close and
                    // reward events.
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1685447170739L){
                    System.out.println(elapsed+"");
                };
            }

            @Override
            public void onRewardAdPlayError(WindAdError e, String placementId) {
                long startTime = System.currentTimeMillis();
                String errorMsg = StringDecoder.decode("");
                if (e != null) {
                    errorMsg = e.getErrorCode() + StringDecoder.decode("") + e.toString();
                }
                Logger.debug(AD_LOG_TAG, StringDecoder.decode("") + errorMsg);
                // The stat is recorded before the listener hears of the failed show.
                showFailStat(errorMsg);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1685447170739L){
                    System.out.println(elapsed+"");
                };
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1685447170739L){
                    System.out.println(elapsed+"");
                };
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1685447170739L){
                    System.out.println(elapsed+"");
                };
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1685447170739L){
                    System.out.println(elapsed+"");
                };
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo info, String placementId) {
                long startTime = System.currentTimeMillis();
                // A null info counts as no reward, so onStimulateSuccess fires only when the SDK
                // confirms isReward.
                boolean success = info != null && info.isReward();
                Logger.debug(AD_LOG_TAG, StringDecoder.decode("") + success);
                if (adListener != null && success) {
                    adListener.onStimulateSuccess();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1685447170739L){
                    System.out.println(elapsed+"");
                };
            }
        };
        // The extra data string is parsed as a JSON object into a HashMap; the TypeReference
        // subclass keeps the generic map type for fastjson.
        Map<String, Object> map = JSON.parseObject(makeRewardCallbackExtraData(), new TypeReference<HashMap<String, Object>>() {
        });
        // The request carries the position id, the callback user id and the parsed extra map.
        WindRewardAdRequest request = new WindRewardAdRequest(positionId, makeRewardCallbackUserid(), map);
        rewardVideoAd = new WindRewardVideoAd(request);
        // The listener is attached before loading so load success and error callbacks reach it.
        rewardVideoAd.setWindRewardVideoAdListener(rewardAdListener);
        // An empty or null token falls back to a plain load even in bidding mode.
        if (isBiddingMode() && !TextUtils.isEmpty(biddingToken)) {
            rewardVideoAd.loadAd(biddingToken);
        } else {
            rewardVideoAd.loadAd();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1685447170739L){
            System.out.println(elapsed+"");
        };
    }
}
