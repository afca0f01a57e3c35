package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.gdtcore.GDTSource;
import com.polestar.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardVideoLoader extends com.polestar.core.adcore.ad.loader.i {

    //上报地址中需要替换的占位符
    private static final String PLACEHOLDER_INDEX = StringDecoder.decode("");
    private static final String PLACEHOLDER_PARAM = StringDecoder.decode("");
    private static final String PLACEHOLDER_ECPM = StringDecoder.decode("");

    public interface BiddingMode {

        int TYPE_NONE = -1;
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
        int TYPE_THREE = 3;
        int TYPE_FOUR = 4;
        int TYPE_FIVE = 5;
    }

    protected final int biddingMode = com.polestar.core.adcore.ad.loader.config.leiting.buxingzhe().jueshi();

    protected Activity hostActivity;

    public GdtRewardVideoLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String viewTag) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, viewTag);
        hostActivity = ActivityUtils.getActivityByContext(context);
        if (hostActivity == null) {
            hostActivity = ActivityUtils.getTopActivity();
        }
    }

    private void logAdResponse(String response) {
        AdLogger2.info(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logAdError(VolleyError error) {
        AdLogger2.info(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logAdRequest(String url) {
        AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
    }

    private void logAdRequestError(VolleyError error) {
        AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
    }

    public String getAppId2() {
        return ((GDTSource) getSource()).getAppId();
    }

    /**
     * 竞价失败
     */
    @Override
    protected void biddingECPMLoss(AdLoader winAdapter) {
        super.biddingECPMLoss(winAdapter);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            String reason = StringDecoder.decode("");
            if (!winAdapter.getSource().getSourceType().equals(StringDecoder.decode(""))) {
                reason = StringDecoder.decode("");
            }
            notifyBiddingLoss(reason, taiyang_3);
        }
    }

    /**
     * 竞价成功
     */
    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            notifyBiddingWin();
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return com.polestar.core.adcore.ad.loader.z.huren(this);
    }


    protected abstract void notifyBiddingWin();

    protected abstract void notifyBiddingLoss(String reason, int winnerPrice);



    //s2s 模式下替换 juejin 地址中的占位符并发起请求
    protected void requestWithPlaceholders(String adnName, int winnerPrice, int result) {
        if (juejin != null && property == 5 && biddingMode == BiddingMode.TYPE_ONE) {
            juejin = juejin.replace(PLACEHOLDER_INDEX, (winnerPrice == 0) ? "" : String.valueOf(winnerPrice));
            //adn名称
            juejin = juejin.replace(PLACEHOLDER_PARAM, adnName);
            juejin = juejin.replace(PLACEHOLDER_ECPM, String.valueOf(result));
            AdLogger2.info(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + juejin);
            com.polestar.core.base.net.taiyang.jueshi(com.polestar.core.adcore.core.b.s())
                    .kaituozhe(juejin)
                    .laoying(response -> logAdResponse(response))
                    .huren(error -> logAdError(error))
                    .qishi()
                    .huojian();
        }
    }


    /**
     * 是否s2s bidding
     */
    @Override
    protected boolean isBiddingModeS2s() {
        return biddingMode == BiddingMode.TYPE_ONE;
    }

    @Override
    public boolean isSupportCache() {
        return hostActivity != null;
    }

    protected void notifyShowFailed(int errCode, String reason){
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errCode,reason));
            }else {
                adListener.onAdShowFailed();
            }
        }
    }

    protected void updateEcpmPrice(int price, String eCPMLevel) {
        if(property == 5) {
            if(biddingMode == BiddingMode.TYPE_ONE) {
                if(huren_4 != null){
                    setCurADSourceEcpmPrice(huren_4);
                }
            } else if(price != -1) {
                setCurADSourceEcpmPrice(price / 100d);
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(eCPMLevel));
            } catch (Exception e){

            }
        }
    }
    protected void applyPlacementRequestId(Map<String, Object> customInfo) {
        if (customInfo != null) {
            Object rid = customInfo.get(StringDecoder.decode(""));
            if (rid instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) rid);
            }
        }
    }

    @Override
    protected void laoying() {
        requestWithPlaceholders(AdnNameHelper.getAdnName(kaituozhe.getSource().getSourceType()), taiyang_3, 1);
    }

    @Override
    protected void loadAfterInit(){
        if(property == 5){
            if(biddingMode == BiddingMode.TYPE_ONE){
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());

                if (TextUtils.isEmpty(buyerId)) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    return;
                }


                GdtBiddingRequester
                        .getInstance()
                        .requestBidding(getAppId2(), this.positionId, buyerId, new com.polestar.core.base.net.buxingzhe(){
                            @Override
                            public void onFail(String errorMsg) {
                                handleFailureAsync(String.valueOf(504), errorMsg);
                            }

                            @Override
                            public void onSuccess(Object result) {
                                handleResponseAsync((GDTS2SBiddingBean.Resp) result);
                            }

                            public void handleResponseAsync(GDTS2SBiddingBean.Resp resp) {
                                AdThreadUtil.execute(() -> {
                                    this.handleBidResponse(resp);
                                });

                            }

                            private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                                if (isTimeOut) {
                                    return;
                                }
                                String token = resp.getToken();
                                List<GDTS2SBiddingBean.SeatBid> seatBidList = resp.getSeatbidList();
                                Double effectPrice = null;
                                String nurl = null;
                                String lurl = null;
                                boolean effectivePrice = !seatBidList.isEmpty() &&
                                        !seatBidList.get(0).getBidList().isEmpty() &&
                                        seatBidList.get(0).getBidList().get(0).getPrice() > 0;
                                if (effectivePrice) {
                                    try {

                                        effectPrice = seatBidList.get(0).getBidList().get(0).getPrice() / 100d;
                                        nurl = seatBidList.get(0).getBidList().get(0).getNurl();
                                        lurl = seatBidList.get(0).getBidList().get(0).getLurl();
                                        GdtRewardVideoLoader.this.buxingzhe(token, effectPrice, nurl, lurl);
                                        return;
                                    } catch (Exception e) {
                                    }
                                }
                                String NBR = String.valueOf(504);
                                String errMsg = StringDecoder.decode("");
                                if (!TextUtils.isEmpty(resp.getNbr())) {
                                    NBR = resp.getNbr();
                                    if (StringDecoder.decode("").equals(NBR)) {
                                        errMsg += StringDecoder.decode("");
                                    } else if (StringDecoder.decode("").equals(NBR)) {
                                        errMsg += StringDecoder.decode("");
                                    } else if (StringDecoder.decode("").equals(NBR)) {
                                        errMsg += StringDecoder.decode("");
                                    } else if (StringDecoder.decode("").equals(NBR)) {
                                        errMsg += StringDecoder.decode("");
                                    } else if (StringDecoder.decode("").equals(NBR)) {
                                        errMsg += StringDecoder.decode("");
                                    } else if (StringDecoder.decode("").equals(NBR)) {
                                        errMsg += StringDecoder.decode("");
                                    } else if (StringDecoder.decode("").equals(NBR)) {
                                        errMsg += StringDecoder.decode("");
                                    } else if (StringDecoder.decode("").equals(NBR)) {
                                        errMsg += StringDecoder.decode("");
                                    } else if (StringDecoder.decode("").equals(NBR)) {
                                        errMsg += StringDecoder.decode("");
                                    } else if (StringDecoder.decode("").equals(NBR)) {
                                        errMsg += StringDecoder.decode("");
                                    }
                                }
                                handleFailureAsync(NBR, errMsg);

                            }
                            private void handleFailureAsync(String errorMsg, String errorMsg2) {
                                AdThreadUtil.execute(() -> {
                                    this.handleFailure(errorMsg, errorMsg2);
                                });

                            }
                            private void handleFailure(String errorMsg, String errorMsg2) {
                                if (isTimeOut) {
                                    return;
                                }
                                loadNext();
                                loadFailStat(errorMsg + StringDecoder.decode("") + errorMsg2);
                                requestWithPlaceholders("", 0, 4);
                            }
                        });
            } else {
                huren_4 = null;
                bidToken = null;
                doLoad();
            }
        } else {
           huren_4 = null;
           bidToken = null;
            doLoad();
        }

    }

    protected RewardVideoAD createRewardVideoAd(Context context, String appId,
                                                RewardVideoADListener listener, String token) {
        RewardVideoAD rewardVideoAD;
        Boolean volumeOn = null;
        if (mutedConfig != 0) {
            volumeOn = mutedConfig != 1;
        }
        if (TextUtils.isEmpty(token)) {
            if (volumeOn == null) {
                rewardVideoAD = new RewardVideoAD(context, appId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, volumeOn);
            }
        } else {
            if (volumeOn != null){
                rewardVideoAD = new RewardVideoAD(context, appId, listener, volumeOn, token);
            }else{
                rewardVideoAD = new RewardVideoAD(context, appId, listener, true, token);
            }
        }
        //设置服务端验证参数:
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }

    @Override
    protected void setAdvertisersEvent() {

        JSONObject adInfo = null;
        //字段解析出错需要保证该模块初始化字段正常
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                adInfo = new JSONObject();
                adInfo.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));
                adInfo.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));
                adInfo.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));
                JSONObject tmp = new JSONObject(advertisersInformation.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                adInfo.put(StringDecoder.decode(""), tmp.optString(StringDecoder.decode(""), null));
                adInfo.put(StringDecoder.decode(""), tmp.optString(StringDecoder.decode(""), null));
            } else {
                adInfo = null;
            }

        } catch (Throwable e) {
            e.printStackTrace();
            AdLogger2.error(null, StringDecoder.decode(""));
        } finally {
            if (adInfo != null) {
                mStatisticsAdBean.setAdAppName(adInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppPackageName(adInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdDesc(adInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdTitle(adInfo.optString(StringDecoder.decode(""), null));
            }
        }
    }

    @Override
    protected com.polestar.core.adcore.ad.view.style.qishi wrapperRender(com.polestar.core.adcore.ad.view.style.qishi adData) {
        return new GdtAdDataWrapper(adData);
    }

    //s2s 模式下替换 leiting_3 地址中的占位符并发起请求
    @Override
    protected void yongshi() {
        if (leiting_3 != null && property == 5
                && biddingMode == BiddingMode.TYPE_ONE) {
            leiting_3 = leiting_3.replace(PLACEHOLDER_INDEX, (bidEcpm == 0) ? "" : String.valueOf(bidEcpm));
            com.polestar.core.base.net.taiyang.jueshi(com.polestar.core.adcore.core.b.s())
                    .kaituozhe(leiting_3)
                    .laoying(response -> logAdRequest(response))
                    .huren(error -> logAdRequestError(error))
                    .qishi()
                    .huojian();
        }
    }

    @Override
    protected com.polestar.core.adcore.ad.view.style.kaituozhe wrapperRender(com.polestar.core.adcore.ad.view.style.kaituozhe adData) {
        return new GdtRenderWrapper(adData);
    }

}
