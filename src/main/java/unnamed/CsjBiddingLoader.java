package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.BiddingAdLoader;
import com.polestar.core.adcore.ad.loader.config.BiddingConfig;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdSdkHolder;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.net.NetRequest;
import com.polestar.core.base.net.ResponseCallback;
import com.polestar.core.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description 穿山甲广告加载基类，支持服务端竞价
 */
public abstract class CsjBiddingLoader extends BiddingAdLoader {
    protected String adm;
    protected boolean renderControl;

    protected CsjBiddingLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener loaderListener, AdWorkerParams adWorkerParams, String tag) {
        super(context, adSource, positionConfigItem, loaderListener, adWorkerParams, tag);
    }

    /**
     * lossNoticeUrls 上报请求成功
     */
    private void onBidSuccess(String response) {
        AdLogger2.debug(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }


    /**
     * lossNoticeUrls 上报请求失败
     */
    private void onBidError(VolleyError volleyError) {
        AdLogger2.debug(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 无广告时 lossNoticeUrls 上报请求成功
     */
    private void logLoadSuccess(String response) {
        AdLogger2.debug(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }


    /**
     * 无广告时 lossNoticeUrls 上报请求失败
     */
    private void logLoadError(VolleyError volleyError) {
        AdLogger2.debug(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * winNoticeUrls 上报请求成功
     */
    private void onSecondarySuccess(String response) {
        AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
    }


    /**
     * winNoticeUrls 上报请求失败
     */
    private void onSecondaryError(VolleyError volleyError) {
        AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
    }

    private void handleLoadFailure(String errorCode, String errorMessage) {
        //这里如果超时了，就不往下走，
        if (isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(errorCode + StringDecoder.decode("") + errorMessage);
        sendLossNotice();
        //增加上报竞败地址
    }

    private void handleLoadFailureAsync(String errorCode, String errorMessage) {
        AdThreadUtil.execute(() -> handleLoadFailure(errorCode, errorMessage));
    }

    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        super.biddingS2sHadLoadGetNoAD();

        List<String> noticeUrls = JSON.parseArray(lossNoticeUrls, String.class);
        if (noticeUrls != null) {
            for (String url : noticeUrls) {
                String newUrl = url.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger2.debug(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + (newUrl));
                NetRequest request = NetRequest.builder(AdSdkHolder.getContext())
                        .url(newUrl)
                        .success(response -> logLoadSuccess(response))
                        .fail(volleyError -> logLoadError(volleyError)).build();
                request.send();
            }
        }
    }

    /**
     * 创建穿山甲的 TTAdNative
     */
    protected TTAdNative createAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 获取广告的对象
     */
    protected Object getAdTargetObject() {
        return null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }


    /**
     * 竞胜时把价格写入 adm
     */
    @Override
    protected void onBidWin() {
        double needCalculatePrice = biddingWinPrice / 1000.0 / 100.0;

        if (!BiddingConfig.getInstance().isSkipAdmPriceReplace()) {
            adm = adm.replace(StringDecoder.decode(""), String.valueOf(needCalculatePrice));
            AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode("") + getSceneAdId() + StringDecoder.decode("") + getPositionId() + StringDecoder.decode("") + needCalculatePrice + StringDecoder.decode(""));

        } else {
            AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode("") + getSceneAdId() + StringDecoder.decode("") + getPositionId() + StringDecoder.decode(""));
        }

        super.onBidWin();
    }

    /**
     * 按配置给广告位设置穿山甲 prime 库位和加载序号
     */
    protected void setPrimeRitAndSeq(AdSlot.Builder adSlot) {
        if (BiddingConfig.getInstance().isPrimeRitEnabled()) {
            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + targetCSJPrimeId + StringDecoder.decode("") + randomCsjSeqId);
            adSlot.setPrimeRit(targetCSJPrimeId)
                    .setAdloadSeq(randomCsjSeqId);
        } else {
            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
        }
    }

    /**
     * 竞败上报，地址中带上价格和胜出方的渠道
     */
    @Override
    protected void sendLossNotice() {
        if (lossNoticeUrls != null && isBiddingMode()) {
            String channel = "";
            if (winnerLoader != null) {
                String sourceType = winnerLoader.getSource().getSourceType();
                char c = 65535;
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 5;
                            break;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 4;
                            break;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 0;
                            break;
                        }
                        break;
                    case 72581929:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            c = 3;
                            break;
                        }
                        break;
                }
                if (c == 0) {
                    channel = StringDecoder.decode("");
                } else if (c == 1) {
                    channel = StringDecoder.decode("");
                } else if (c == 2) {
                    channel = StringDecoder.decode("");
                } else if (c == 3) {
                    channel = StringDecoder.decode("");
                } else if (c == 4) {
                    channel = StringDecoder.decode("");
                } else if (c == 5) {
                    channel = StringDecoder.decode("");
                }
            }

            List<String> noticeUrls = JSON.parseArray(lossNoticeUrls, String.class);
            if (noticeUrls != null) {
                for (String url : noticeUrls) {
                    String newUrl = url.replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), String.valueOf(lossNoticePrice)).replace(StringDecoder.decode(""), channel);
                    AdLogger2.debug(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + (lossNoticePrice) + StringDecoder.decode("") + (channel));
                    NetRequest request = NetRequest.builder(AdSdkHolder.getContext())
                            .url(newUrl)
                            .success(response -> onBidSuccess(response))
                            .fail(volleyError -> onBidError(volleyError)).build();
                    request.send();
                }
            }
        }
    }

    protected abstract String getBiddingToken();

    /**
     * 初始化后开始加载
     */
    @Override
    protected void loadAfterInit() {
        //判断是否是比价模式
        if (isBiddingMode()) {
            if (TextUtils.isEmpty(getBiddingToken())) {
                handleLoadFailureAsync(String.valueOf(504), StringDecoder.decode(""));
                return;
            }

            BiddingRequester.getInstance().requestBidding(getBiddingToken(), sceneAdId, positionId, new ResponseCallback() {

                @Override
                public void onSuccess(Object response) {
                    onResponse((CSJS2SBiddingBean.Resp) response);
                }

                public void onResponse(CSJS2SBiddingBean.Resp response) {
                    AdThreadUtil.execute(() -> handleResponse(response));
                }

                private void handleResponse(CSJS2SBiddingBean.Resp response) {
                    if (isTimeOut) {
                        return;
                    }
                    adm = response.getAdm();
                    if (!TextUtils.isEmpty(adm)) {
                        try {
                            Double ecpm = Double.parseDouble(String.valueOf(response.getPrice()));

                            ProtocolStringList winNoticeList = response.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeList = response.getLossNoticeUrlList();
                            handleBiddingSuccess(adm, ecpm, JSON.toJSONString(winNoticeList), JSON.toJSONString(lossNoticeList));
                            return;
                        } catch (Exception e) {
                        }
                    }
                    String statusCode = String.valueOf(response.getStatusCode());
                    String erDesc = response.getDesc();
                    handleLoadFailureAsync(statusCode, TextUtils.isEmpty(erDesc) ? StringDecoder.decode("") : erDesc);
                }

                @Override
                public void onFail(String errorMessage) {

                    handleLoadFailureAsync(String.valueOf(504), errorMessage);
                }
            });
        } else {
            startLoad();
        }
    }

    protected void recordRequestIds(Map<String, Object> extra) {
        if (extra != null) {
            Object placementRequestId = extra.get(StringDecoder.decode(""));
            Object requestId = extra.get(StringDecoder.decode(""));
            AdLogger2.debug(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + placementRequestId);
            AdLogger2.debug(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + requestId);
            if (placementRequestId instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) placementRequestId);
            }

            if (requestId instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) requestId);
            }
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject descInfo = null;
        try {
            JSONObject object = (JSONObject) getAdvertisersInformation();
            if (object != null && object.has(StringDecoder.decode(""))) {
                descInfo = new JSONObject(object.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                descInfo.put(StringDecoder.decode(""), object.optString(StringDecoder.decode(""), null));
                descInfo.put(StringDecoder.decode(""), object.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable th) {
            AdLogger2.error(null, StringDecoder.decode(""));
            if (getAdTargetObject() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdTargetObject().getClass().getName());
            }
        } finally {
            if (descInfo != null) {
                mStatisticsAdBean.setAdAppName(descInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(descInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppPackageName(descInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdDesc(descInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdTitle(descInfo.optString(StringDecoder.decode(""), null));
            }
        }
    }

    /**
     * 构建穿山甲广告位请求参数
     */
    protected AdSlot buildAdSlot() {
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height))
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1); //视频播放方向

        // 匹配csj库Prime 渠道
        setPrimeRitAndSeq(adSlotBuilder);

        if (renderControl) {
            adSlotBuilder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(adm)) {
            adSlotBuilder.withBid(adm);
        }

        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdWorkerParams params = this.params;
            if (params != null) {
                ViewGroup viewGroup = params.getBannerContainer();
                if (viewGroup != null) {
                    int imageWidth = viewGroup.getWidth();
                    int imageHeight = viewGroup.getHeight();
                    if (imageWidth > 0 && imageHeight > 0) {
                        adSlotBuilder.setImageAcceptedSize(imageWidth, imageHeight);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(imageWidth), SizeUtils.px2dp(imageHeight));
                    } else {
                        adSlotBuilder.setImageAcceptedSize(width, height);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    }
                }
            }
        }

        return adSlotBuilder.build();
    }

    @Override
    protected void sendWinNotice() {
        {
            if (winNoticeUrls != null && isBiddingMode()) {
                List<String> noticeUrls = JSON.parseArray(winNoticeUrls, String.class);
                if (noticeUrls != null) {

                    for (String url : noticeUrls) {
                        NetRequest winNoticeRequest = NetRequest.builder(AdSdkHolder.getContext())
                                .url(url)
                                .success(response -> onSecondarySuccess(response))
                                .fail(volleyError -> onSecondaryError(volleyError)).build();
                        winNoticeRequest.send();
                    }

                }
            }
        }
    }
}
