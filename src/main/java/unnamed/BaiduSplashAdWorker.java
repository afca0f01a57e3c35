package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.dn;
import com.blankj.utilcode.util.ReflectUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.b;
import com.polestar.core.adcore.global.AdSourceType;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.HashMap;

public class BaiduSplashAdWorker extends BaseAdWorker {

    private SplashAd splashAd;

    public BaiduSplashAdWorker(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams params, String tag) {
        super(context, sourceConfig, configItem, adListener, params, tag);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return super.isSupportCalculateECPM();
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        super.biddingECPMLoss(loader);
        if (splashAd != null) {
            String lossReason = getBiddingLossReason();
            HashMap<String, Object> map = buildBiddingLossInfo(loader);
            AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId +
               StringDecoder.decode("") + lossReason + StringDecoder.decode("") + map.toString());
            splashAd.biddingFail(lossReason, map);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashAd != null) splashAd.destroy();
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters.Builder builder = createRequestParametersBuilder().setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));

        splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) adListener.onAdClosed();

            }

            @Override
            public void onADLoaded() {

            }

            @Override
            public void onAdFailed(String errorMessage) {
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode("") + errorMessage);
                loadFailStat(errorMessage);
                loadNext();
            }

            @Override
            public void onAdPresent() {
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) adListener.onAdShowed();
                if (splashAd != null) {
                    AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId
                            + StringDecoder.decode("") + splashAd.getECPMLevel());
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onLpClosed() {
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onAdCacheSuccess() {
                AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode(""));
                if (isBiddingMode()) {
                    double price = parseEcpmLevel(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }

                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onAdCacheFailed() {
            }
        });
        splashAd.setAppSid(b.D().H());
        splashAd.load();
    }

    @Override
    protected void doShow(Activity activity) {
        if (params.getBannerContainer() == null) {
            String message = StringDecoder.decode("");
            AdLogger2.error(AD_LOG_TAG, message);
            debugToast(message);
            return;
        }
        splashAd.show(params.getBannerContainer());
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    // Reaches the SDK's inner ad object through reflection
    @Override
    protected Object getAdObject() throws Throwable {
        Object innerSplashAd =  ReflectUtils.reflect(splashAd).field(StringDecoder.decode("")).get();
        return ReflectUtils.reflect((dn) innerSplashAd).field(StringDecoder.decode("")).get();
    }
}
