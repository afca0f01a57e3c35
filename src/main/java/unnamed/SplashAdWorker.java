package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.game.commongamenew.StringDecoder;

import org.json.JSONObject;

public class SplashAdWorker extends GdtRewardVideoLoader {

    private SplashAD splashAD;

    private boolean videoFinished;

    private boolean splashLoaded;

    public SplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem,
                          IAdListener adListener, AdWorkerParams params, String tag) {
        super(context, adSource, configItem, adListener, params, tag);
    }

    @Override
    protected void doLoad() {
        long b = System.currentTimeMillis();


        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                long b = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                if (SplashAdWorker.this.adListener != null) {
                    SplashAdWorker.this.adListener.onAdClicked();
                }
                long delta = System.currentTimeMillis() - b;
                if (delta > 1685447169591L) {
                    System.out.println(delta + "");
                }
            }

            @Override
            public void onADDismissed() {
                long b = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                if (SplashAdWorker.this.adListener != null) {
                    SplashAdWorker.this.adListener.onAdClosed();
                }
                long delta = System.currentTimeMillis() - b;
                if (delta > 1685447169591L) {
                    System.out.println(delta + "");
                }
            }

            @Override
            public void onADExposure() {
                long b = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                long delta = System.currentTimeMillis() - b;
                if (delta > 1685447169591L) {
                    System.out.println(delta + "");
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long b = System.currentTimeMillis();
                updateEcpmPrice(splashAD.getECPM(), splashAD.getECPMLevel());
                splashLoaded = true;
                applyPlacementRequestId(splashAD.getExtraInfo());
                if (SplashAdWorker.this.adListener != null) {
                    SplashAdWorker.this.adListener.onAdLoaded();
                }
                long delta = System.currentTimeMillis() - b;
                if (delta > 1685447169591L) {
                    System.out.println(delta + "");
                }
            }

            @Override
            public void onADPresent() {
                long b = System.currentTimeMillis();
                AdLogger2.info(AD_LOG_TAG, StringDecoder.decode(""));
                if (SplashAdWorker.this.adListener != null) {
                    SplashAdWorker.this.adListener.onAdShowed();
                }
                long delta = System.currentTimeMillis() - b;
                if (delta > 1685447169591L) {
                    System.out.println(delta + "");
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long b = System.currentTimeMillis();
                // Reports the video as finished once, when less than 900 ms remain
                if (millisUntilFinished <= 900 && SplashAdWorker.this.adListener != null && !videoFinished) {
                    AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("") + millisUntilFinished);
                    SplashAdWorker.this.adListener.onVideoFinish();
                    videoFinished = true;
                }
                long delta = System.currentTimeMillis() - b;
                if (delta > 1685447169591L) {
                    System.out.println(delta + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long b = System.currentTimeMillis();
                int code = 500;
                String msg = "";
              if(adError != null){
                  code = adError.getErrorCode();
                  msg = adError.getErrorMsg();
              }
                AdLogger2.error(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                loadSucceed = false;
                if (splashLoaded) {
                    notifyShowFailed(code, msg);
                    showFailStat(code + StringDecoder.decode("") + msg);
                } else {
                    recordLoadResult("", 0, 3);
                    loadFailStat(code + StringDecoder.decode("") + msg);
                    loadNext();
                }
                long delta = System.currentTimeMillis() - b;
                if (delta > 1685447169591L) {
                    System.out.println(delta + "");
                }
            }
        };

        if(TextUtils.isEmpty(bidToken)){
            this.splashAD = new SplashAD(context, getPositionId(), adListener, 5000);
        }else {
            this.splashAD = new SplashAD(context, getPositionId(), adListener, 5000, bidToken);
        }
        splashAD.fetchAdOnly();
        long delta = System.currentTimeMillis() - b;
        if (delta > 1685447169591L) {
            System.out.println(delta + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long b = System.currentTimeMillis();
        showAd(activity);
        long delta = System.currentTimeMillis() - b;
        if (delta > 1685447169591L) {
            System.out.println(delta + "");
        }
    }

    private void showAd(Activity activity) {
        long b = System.currentTimeMillis();
        boolean canShow = params != null && params.getBannerContainer() != null &&
                params.getBannerContainer().isAttachedToWindow() && activity != null && !activity.isFinishing();
        AdLogger2.info(AD_LOG_TAG, StringDecoder.decode("") + canShow);
        if (canShow) {
            splashAD.showAd(params.getBannerContainer());
        } else {
            AdLogger2.error(null, StringDecoder.decode(""));
            notifyShowFailed(-500, StringDecoder.decode(""));
            showFailStat(StringDecoder.decode(""));
        }
        long delta = System.currentTimeMillis() - b;
        if (delta > 1685447169591L) {
            System.out.println(delta + "");
        }
    }

    // Walks the SDK's internal object chain by reflection to reach the ad info JSON
    protected JSONObject getAdInfoJson() throws Throwable {
        long b = System.currentTimeMillis();
        Object adImpl = ReflectUtil.getFieldValue(splashAD,
                splashAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object adData = ReflectUtil.getFieldValue(adImpl, adImpl.getClass(), StringDecoder.decode(""));
        Object adDetail = ReflectUtil.getFieldValue(adData, adData.getClass(), StringDecoder.decode(""));
        Object paramsHolder = ReflectUtil.getFieldValue(adDetail, adDetail.getClass(), StringDecoder.decode(""));
        JSONObject adInfo = (JSONObject)ReflectUtil.getFieldValue(paramsHolder,
                paramsHolder.getClass().getSuperclass(), StringDecoder.decode(""));
        long delta = System.currentTimeMillis() - b;
        if (delta > 1685447169591L) {
            System.out.println(delta + "");
        }
        return adInfo;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long b = System.currentTimeMillis();
        JSONObject ret = getAdInfoJson();
        long delta = System.currentTimeMillis() - b;
        if (delta > 1685447169591L) {
            System.out.println(delta + "");
        }
        return ret;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long b = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - b;
        if (delta > 1685447169591L) {
            System.out.println(delta + "");
        }
        return true;
    }

    @Override
    public boolean isSupportCache() {
        long b = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - b;
        if (delta > 1685447169591L) {
            System.out.println(delta + "");
        }
        return true;
    }

    @Override
    protected void notifyBiddingLoss(String secondPrice, int lossReason) {
        long b = System.currentTimeMillis();
        if (splashAD != null) {
            AdLogger2.debug(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId +
                    StringDecoder.decode("") + secondPrice + StringDecoder.decode("") + lossReason);
            splashAD.sendLossNotification(lossReason, 1, secondPrice);
        }
        long delta = System.currentTimeMillis() - b;
        if (delta > 1685447169591L) {
            System.out.println(delta + "");
        }
    }

    @Override
    protected void notifyBiddingWin() {
        long b = System.currentTimeMillis();
        if (splashAD != null) {
            splashAD.sendWinNotification(bidEcpm);
        }
        long delta = System.currentTimeMillis() - b;
        if (delta > 1685447169591L) {
            System.out.println(delta + "");
        }
    }
}
