package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.base.beans.wx.WxUserLoginResult;
import com.polestar.core.base.services.IUserService;
import com.polestar.core.sensorsdata.StatisticsDataAUtils;
import com.obraren.game.commongamenew.StringDecoder;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {
    public static String logTag =StringDecoder.decode("");
    private static final Map<Integer, String> errorMessages = new HashMap<>();
    private final Map<String, Object> commonParams;

    // Error codes whose request results are still reported; an empty message matches any message.
    static {
        errorMessages.put(310001, StringDecoder.decode(""));
        errorMessages.put(40021, StringDecoder.decode(""));
        errorMessages.put(40006, StringDecoder.decode(""));
        errorMessages.put(40004, StringDecoder.decode(""));
        errorMessages.put(40003, StringDecoder.decode(""));
        errorMessages.put(20001, StringDecoder.decode(""));
        errorMessages.put(6000, StringDecoder.decode(""));
        errorMessages.put(5004, StringDecoder.decode(""));
        errorMessages.put(200, "");
    }

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

    private AdStatisticsReporter() {
        this.commonParams = buildCommonParams();
    }

    private static AdStatisticsReporter getInstance() {
        long startTime0 = System.currentTimeMillis();
        AdStatisticsReporter result = InstanceHolder.instance;
        long cost1 = (System.currentTimeMillis() - startTime0);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
return result;

    }

    private Map<String, Object> buildCommonParams() {
        long startTime0 = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), Build.VERSION.RELEASE == null ? StringDecoder.decode("") : Build.VERSION.RELEASE);
        params.put(StringDecoder.decode(""), Build.VERSION.RELEASE == null ? StringDecoder.decode("") : Build.VERSION.RELEASE);
        params.put(StringDecoder.decode(""), StatisticsDataAUtils.huren());
        params.put(StringDecoder.decode(""), StatisticsDataAUtils.huren());
        params.put(StringDecoder.decode(""), Build.BRAND);
        String originalModel = Build.MODEL;
        boolean modelEmpty = TextUtils.isEmpty(originalModel);
        params.put(StringDecoder.decode(""), modelEmpty ? StringDecoder.decode("") : originalModel.trim());
        params.put(StringDecoder.decode(""), modelEmpty ? StringDecoder.decode("") : originalModel.trim());
        try {
            PackageInfo packageInfo = com.polestar.core.adcore.core.b.s().getPackageManager().getPackageInfo(com.polestar.core.adcore.core.b.s().getPackageName(), 0);
            params.put(StringDecoder.decode(""), packageInfo.versionName);
            params.put(StringDecoder.decode(""), packageInfo.versionCode);
            params.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception ignored) {}
        DisplayMetrics displayMetrics = com.polestar.core.adcore.core.b.s().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) com.polestar.core.adcore.core.b.s().getSystemService(StringDecoder.decode(""));
            Display display = windowManager.getDefaultDisplay();
            int currentOrientation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point screenPoint = new Point();
                display.getRealSize(screenPoint);
                screenWidth = screenPoint.x;
                screenHeight = screenPoint.y;
            }
            params.put(StringDecoder.decode(""), StatisticsDataAUtils.leiting(currentOrientation, screenWidth, screenHeight));
            params.put(StringDecoder.decode(""), StatisticsDataAUtils.huojian(currentOrientation, screenWidth, screenHeight));
            params.put(StringDecoder.decode(""), StatisticsDataAUtils.leiting(currentOrientation, screenWidth, screenHeight));
            params.put(StringDecoder.decode(""), StatisticsDataAUtils.huojian(currentOrientation, screenWidth, screenHeight));
        } catch (Exception e) {
            params.put(StringDecoder.decode(""), screenWidth);
            params.put(StringDecoder.decode(""), screenHeight);
            params.put(StringDecoder.decode(""), screenWidth);
            params.put(StringDecoder.decode(""), screenHeight);
        }
        String currentNetwork = DeviceInfo.getNetworkType(com.polestar.core.adcore.core.b.s());
        if (!TextUtils.isEmpty(currentNetwork)) {
            params.put(StringDecoder.decode(""), currentNetwork);
            params.put(StringDecoder.decode(""), currentNetwork);
        }
        params.put(StringDecoder.decode(""), com.polestar.core.adcore.core.b.F());
        params.put(StringDecoder.decode(""), 23151);
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        Map<String, Object> result = Collections.unmodifiableMap(params);
        long cost1 = (System.currentTimeMillis() - startTime0);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
return result;

    }

    private JSONObject buildEventParams(String eventName, JSONObject customParams) throws JSONException {
        long startTime0 = System.currentTimeMillis();
        JSONObject finalParams = new JSONObject(commonParams);
        String channel = ChannelResolver.resolve(com.polestar.core.adcore.core.b.s());
        finalParams.put(StringDecoder.decode(""), channel);
        WxUserLoginResult userInfo = com.polestar.core.base.services.huren.huren(IUserService.class).getWxUserInfo();
        String cityName = userInfo != null ? userInfo.getCurrentCity() : null;
        finalParams.put(StringDecoder.decode(""), cityName);
        finalParams.put(StringDecoder.decode(""), new Timestamp(System.currentTimeMillis()).toString());
        StatisticsDataAUtils.laoying(customParams, finalParams);
        finalParams.put(StringDecoder.decode(""), channel.equals(StringDecoder.decode("")));
        finalParams.put(StringDecoder.decode(""), channel);
        finalParams.put(StringDecoder.decode(""), true);
        if (com.polestar.core.adcore.core.b.a0()) {
            JSONObject logObject = new JSONObject();
            if (eventName.startsWith(StringDecoder.decode(""))) {
                logObject.put(eventName, customParams);
            } else {
                logObject.put(eventName, finalParams);
            }
            String prettyLog = JsonUtils.formatJson(logObject.toString());
            AdLogger2.debug(logTag, prettyLog);
        }
        long cost1 = (System.currentTimeMillis() - startTime0);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
return finalParams;

    }

    public static void uploadPositionBean(com.polestar.core.adcore.ad.statistics.bean.yongshi positionEvent) {
        long startTime1 = System.currentTimeMillis();
        Class<?> eventClass = positionEvent.getClass();
        BeanPropertyFilter filter = new BeanPropertyFilter(eventClass);
        String eventJson = JSON.toJSONString(positionEvent, filter);
        try {
            JSONObject jsonObject = new JSONObject(eventJson);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), jsonObject);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    private static void putBeanFields(com.polestar.core.adcore.ad.statistics.bean.huren resultEvent, JSONObject params) throws JSONException {
        long startTime2 = System.currentTimeMillis();
        params.put(StringDecoder.decode(""), resultEvent.leiting());
        params.put(StringDecoder.decode(""), resultEvent.gongniu());
        params.put(StringDecoder.decode(""), resultEvent.kaituozhe());
        params.put(StringDecoder.decode(""), resultEvent.juejin());
        params.put(StringDecoder.decode(""), resultEvent.laoying());
        params.put(StringDecoder.decode(""), resultEvent.yongshi());
        if (TextUtils.isEmpty(resultEvent.e())) {
            params.put(StringDecoder.decode(""), resultEvent.leiting());
            params.put(StringDecoder.decode(""), resultEvent.juejin());
        } else {
            params.put(StringDecoder.decode(""), resultEvent.e());
            params.put(StringDecoder.decode(""), resultEvent.f());
        }
        params.put(StringDecoder.decode(""), resultEvent.a());
        params.put(StringDecoder.decode(""), resultEvent.c());
        params.put(StringDecoder.decode(""), resultEvent.jueshi());
        params.put(StringDecoder.decode(""), resultEvent.machi());
        params.put(StringDecoder.decode(""), resultEvent.huren());
        params.put(StringDecoder.decode(""), resultEvent.huojian());
        long cost1 = (System.currentTimeMillis() - startTime2);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    private static void putPositionFields(StatisticsAdBean eventBean, JSONObject params) {
        long startTime2 = System.currentTimeMillis();
        try {
            params.put(StringDecoder.decode(""), eventBean.getPositionId());
            params.put(StringDecoder.decode(""), eventBean.getAdPosId());
            params.put(StringDecoder.decode(""), eventBean.getAdPosDbId());
            String vAdPosId = eventBean.getvAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                params.put(StringDecoder.decode(""), eventBean.getAdPosId());
                params.put(StringDecoder.decode(""), eventBean.getAdPosName());
            } else {
                params.put(StringDecoder.decode(""), vAdPosId);
                params.put(StringDecoder.decode(""), eventBean.getvAdPosName());
            }
            params.put(StringDecoder.decode(""), eventBean.getAdPosName());
            params.put(StringDecoder.decode(""), eventBean.getAdPositionType());
            params.put(StringDecoder.decode(""), eventBean.getAdPositionTypeName());
            params.put(StringDecoder.decode(""), eventBean.getShowLimit());
            params.put(StringDecoder.decode(""), eventBean.getEcpmLimit());
            params.put(StringDecoder.decode(""), com.polestar.core.adcore.ad.loader.config.leiting.buxingzhe().tihu());
            params.put(StringDecoder.decode(""), com.polestar.core.adcore.core.b.D().E1());
            params.put(StringDecoder.decode(""), eventBean.getLoadMode());
            if (!TextUtils.isEmpty(eventBean.getCsjRequestId())) {
                params.put(StringDecoder.decode(""), eventBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(eventBean.getPlacementRequestId())) {
                params.put(StringDecoder.decode(""), eventBean.getPlacementRequestId());
            }
            IUserService userService = com.polestar.core.base.services.huren.huren(IUserService.class);
            if (userService != null) {
                WxUserLoginResult userInfo = userService.getWxUserInfo();
                if (userInfo != null) {
                    String ipName = userInfo.getCurrentIp();
                    String cityName = userInfo.getCurrentCity();
                    params.put(StringDecoder.decode(""), ipName);
                    params.put(StringDecoder.decode(""), cityName);
                }
            }
            params.put(StringDecoder.decode(""), eventBean.getTargetAdWorkerHashCode());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime2);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    private static void fillBeanParams(StatisticsAdBean eventBean, JSONObject params) {
        long startTime2 = System.currentTimeMillis();
        putPositionFields(eventBean, params);
        try {
            params.put(StringDecoder.decode(""), eventBean.getSourceId());
            params.put(StringDecoder.decode(""), eventBean.getPlacementId());
            params.put(StringDecoder.decode(""), eventBean.getMediation());
            params.put(StringDecoder.decode(""), eventBean.getMediationId());
            params.put(StringDecoder.decode(""), eventBean.getStgId());
            params.put(StringDecoder.decode(""), eventBean.getStgName());
            params.put(StringDecoder.decode(""), eventBean.getCrowdId());
            params.put(StringDecoder.decode(""), eventBean.getAdModule());
            params.put(StringDecoder.decode(""), eventBean.getAdModuleName());
            params.put(StringDecoder.decode(""), eventBean.getStgType());
            long orderWaitingTime = eventBean.getStratifyBestWaiting();
            if (orderWaitingTime != -1) {
                params.put(StringDecoder.decode(""), orderWaitingTime);
            }
            if (!TextUtils.isEmpty(eventBean.getAderIds())) {
                params.put(StringDecoder.decode(""), eventBean.getAderIds());
            }
            if (!TextUtils.isEmpty(eventBean.getAdFromId())) {
                params.put(StringDecoder.decode(""), eventBean.getAdFromId());
            }
            if (!TextUtils.isEmpty(eventBean.getAdAppName())) {
                params.put(StringDecoder.decode(""), eventBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(eventBean.getAdAppPackageName())) {
                params.put(StringDecoder.decode(""), eventBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(eventBean.getAdAppDeveloperName())) {
                params.put(StringDecoder.decode(""), eventBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(eventBean.getAdReflectionAbnormalClassName())) {
                params.put(StringDecoder.decode(""), eventBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(eventBean.getAdvertiser())) {
                params.put(StringDecoder.decode(""), eventBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(eventBean.getAdTitle())) {
                params.put(StringDecoder.decode(""), eventBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(eventBean.getAdDesc())) {
                params.put(StringDecoder.decode(""), eventBean.getAdDesc());
            }
            if (eventBean.getPromotionPrdEcpm() != null) {
                params.put(StringDecoder.decode(""), eventBean.getPromotionPrdEcpm());
            }
            params.put(StringDecoder.decode(""), eventBean.getAdEcpm());
            params.put(StringDecoder.decode(""), eventBean.getAdEcpmReveal());
            params.put(StringDecoder.decode(""), eventBean.getAdType());
            String adStyleName = eventBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                params.put(StringDecoder.decode(""), adStyleName);
            }
            params.put(StringDecoder.decode(""), eventBean.getAdStyle());
            params.put(StringDecoder.decode(""), eventBean.getAdMode());
            params.put(StringDecoder.decode(""), eventBean.getPriority());
            params.put(StringDecoder.decode(""), eventBean.getWeight());
            params.put(StringDecoder.decode(""), eventBean.getSessionId());
            params.put(StringDecoder.decode(""), eventBean.getReqSessionId());
            if (!TextUtils.isEmpty(eventBean.getSourceSessionId())) {
                params.put(StringDecoder.decode(""), eventBean.getSourceSessionId());
            }
            if (!TextUtils.isEmpty(eventBean.getAdSdkVersionName())) {
                params.put(StringDecoder.decode(""), eventBean.getAdSdkVersionCode());
                params.put(StringDecoder.decode(""), eventBean.getAdSdkVersionName());
            }
            if (!TextUtils.isEmpty(eventBean.getFillAdpos())) {
                params.put(StringDecoder.decode(""), eventBean.getFillType());
                params.put(StringDecoder.decode(""), eventBean.getFillAdpos());
            }
            boolean openLet = com.polestar.core.adcore.ad.loader.config.leiting.kaierteren();
            params.put(StringDecoder.decode(""), eventBean.isOpenShare());
            if (openLet) {
                Double lowestEcpm = com.polestar.core.adcore.ad.loader.config.leiting.qishi();
                if (lowestEcpm != null) {
                    params.put(StringDecoder.decode(""), lowestEcpm.doubleValue());
                }
            }
            params.put(StringDecoder.decode(""), eventBean.isPredict());
            if (!TextUtils.isEmpty(eventBean.getPredictEcpm())) {
                params.put(StringDecoder.decode(""), eventBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(eventBean.getPredictId())) {
                params.put(StringDecoder.decode(""), eventBean.getPredictId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime2);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    private static void putLimitFields(JSONObject params, StatisticsAdBean eventBean) throws JSONException {
        long startTime2 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(eventBean.getLimitStg())) {
            params.put(StringDecoder.decode(""), eventBean.getLimitStg());
        }
        if (eventBean.getLimitAdId() != null && eventBean.getLimitAdId().size() > 0) {
            params.put(StringDecoder.decode(""), eventBean.getLimitAdId());
        }
        if (eventBean.getLimitPlatform() != null && eventBean.getLimitPlatform().size() > 0) {
            params.put(StringDecoder.decode(""), eventBean.getLimitPlatform());
        }
        long cost1 = (System.currentTimeMillis() - startTime2);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    private static void putEventData(JSONObject params, StatisticsAdBean eventBean) {
        long startTime2 = System.currentTimeMillis();
        if (eventBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.laoying(eventBean.getEventDataJsonObject(), params);
        }
        long cost1 = (System.currentTimeMillis() - startTime2);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public void sendAndUpload(String eventName, JSONObject customParams) {
        long startTime2 = System.currentTimeMillis();
        try {
            JSONObject finalParams = buildEventParams(eventName, customParams);
            com.polestar.core.adcore.ad.controller.b.huojian(com.polestar.core.adcore.core.b.s()).huren(eventName, finalParams);
            if (eventName.equals(StringDecoder.decode("")) || eventName.equals(StringDecoder.decode(""))) {
                com.polestar.core.statistics.third_party.huren.huojian().execUpload(com.polestar.core.adcore.core.b.s(), eventName, finalParams);
            }
        } catch (JSONException ignored) {
        }
        long cost1 = (System.currentTimeMillis() - startTime2);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public void sendEventWithParams(String eventName, JSONObject customParams) {
        long startTime2 = System.currentTimeMillis();
        try {
            JSONObject finalParams = buildEventParams(eventName, customParams);
            com.polestar.core.adcore.ad.controller.b.huojian(com.polestar.core.adcore.core.b.s()).huren(eventName, finalParams);
        } catch (JSONException ignored) {
        }
        long cost1 = (System.currentTimeMillis() - startTime2);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportError(int errorCode, String errorMsg) {
        long startTime2 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), errorCode);
            params.put(StringDecoder.decode(""), errorMsg);
            sendEvent(StringDecoder.decode(""), params);
        } catch (JSONException ignored) {
        }
        long cost1 = (System.currentTimeMillis() - startTime2);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportSimpleEvent(String eventKey, String eventValue) {
        long startTime1 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), eventKey);
            params.put(StringDecoder.decode(""), eventValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().sendEventWithParams(StringDecoder.decode(""), params);
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdResult(StatisticsAdBean eventBean, boolean isSuccess, int errorCode) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), isSuccess ? StringDecoder.decode("") : StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), String.valueOf((errorCode)));
            params.put(StringDecoder.decode(""), eventBean.getSourceId());
            params.put(StringDecoder.decode(""), eventBean.getPlacementId());
            params.put(StringDecoder.decode(""), eventBean.getAdEcpm());
            if (!TextUtils.isEmpty(eventBean.getReqSessionId())) {
                params.put(StringDecoder.decode(""), eventBean.getReqSessionId());
            } else if (!TextUtils.isEmpty(eventBean.getSessionId())) {
                params.put(StringDecoder.decode(""), eventBean.getSessionId());
            } else {
                params.put(StringDecoder.decode(""), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(params, eventBean);
        AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportLogEvent(String moduleTag, String tag, String key, String msg) {
        long startTime1 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), moduleTag);
            params.put(StringDecoder.decode(""), tag);
            params.put(StringDecoder.decode(""), key);
            params.put(StringDecoder.decode(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEventWithParams(StringDecoder.decode(""), params);
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static String getChannel() {
        long startTime0 = System.currentTimeMillis();
        String result = com.polestar.core.base.utils.kaituozhe.huojian();
        long cost1 = (System.currentTimeMillis() - startTime0);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
return result;

    }

    public static void reportAdCache(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        fillBeanParams(eventBean, params);
        putEventData(params, eventBean);
        AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void sendEvent(String eventKey, JSONObject params) {
        long startTime2 = System.currentTimeMillis();
        AdStatisticsReporter.getInstance().sendEventWithParams(eventKey, params);
        long cost1 = (System.currentTimeMillis() - startTime2);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdRewardVerify(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        try {
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestNum());
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestType());
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getAdRewardTake());
            if (eventBean.getIsShowWithView() != null) {
                params.put(StringDecoder.decode(""), eventBean.getIsShowWithView());
            }
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdInstallState(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        try {
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestNum());
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestType());
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            if (eventBean.getAdpoolAdposId() != null) {
                params.put(StringDecoder.decode(""), eventBean.getAdpoolAdposId());
            }
            params.put(StringDecoder.decode(""), eventBean.getAdClickTake());
            params.put(StringDecoder.decode(""), eventBean.isInstall());
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    // The configured message may hold several accepted messages joined by a separator.
    private static boolean isErrorMessageMatch(int errorCode, String actualMsg) {
        long startTime2 = System.currentTimeMillis();
        if (errorMessages.containsKey(errorCode)) {
            String expectedMsg = errorMessages.get(errorCode);
            if (TextUtils.isEmpty(expectedMsg)) {
                long cost1 = (System.currentTimeMillis() - startTime2);
                if (cost1 > 1685447174941L) {
                    System.out.println(cost1 + "ms)");
                }
return true;
            }
            if (expectedMsg != null) {
                if (expectedMsg.contains(StringDecoder.decode(""))) {
                    String[] expectedArray = expectedMsg.split(StringDecoder.decode(""));
                    for (String expected : expectedArray) {
                        if (expected.equals(actualMsg)) {
                            long cost1 = (System.currentTimeMillis() - startTime2);
                            if (cost1 > 1685447174941L) {
                                System.out.println(cost1 + "ms)");
                            }
return true;
                        }
                    }
                } else {
                    boolean result = expectedMsg.equals(actualMsg);
                    long cost1 = (System.currentTimeMillis() - startTime2);
                    if (cost1 > 1685447174941L) {
                        System.out.println(cost1 + "ms)");
                    }
return result;
                }
            }
        }
        long cost1 = (System.currentTimeMillis() - startTime2);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
return false;
    }

    public static void reportAdImpression(StatisticsAdBean eventBean, com.polestar.core.adcore.ad.statistics.bean.huren adBean, int errorCode, String errorMsg) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        try {
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), errorCode);
            params.put(StringDecoder.decode(""), errorMsg);
            if (!TextUtils.isEmpty(eventBean.getCachePoolStrWhenAdShow())) {
                params.put(StringDecoder.decode(""), eventBean.getCachePoolStrWhenAdShow());
            }
            params.put(StringDecoder.decode(""), eventBean.getImpressionType());
            params.put(StringDecoder.decode(""), eventBean.getImpressionOrder());
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            if (eventBean.getAdpoolAdposId() != null) {
                params.put(StringDecoder.decode(""), eventBean.getAdpoolAdposId());
            }
            params.put(StringDecoder.decode(""), eventBean.getAdImpressionTake());
            if (eventBean.getAdPoolCachePlacementEcpm() != -1) {
                params.put(StringDecoder.decode(""), eventBean.getAdPoolCachePlacementEcpm());
            }
            long impressingTake = eventBean.getAdImpressingTake();
            if (impressingTake > 0) {
                params.put(StringDecoder.decode(""), impressingTake);
            }
            if (adBean != null) {
                if (!TextUtils.isEmpty(adBean.gongniu())) {
                    params.put(StringDecoder.decode(""), adBean.gongniu());
                }
                if (adBean.tihu() != null) {
                    params.put(StringDecoder.decode(""), adBean.tihu());
                }
            }
            params.put(StringDecoder.decode(""), eventBean.getTodayImpTimes());
            params.put(StringDecoder.decode(""), eventBean.getTotalImpTimes());
            if (eventBean.getIsShowWithView() != null) {
                params.put(StringDecoder.decode(""), eventBean.getIsShowWithView());
            }
            if (eventBean.getIsSameResource() != null) {
                params.put(StringDecoder.decode(""), eventBean.getIsSameResource());
            }
            params.put(StringDecoder.decode(""), DeviceInfo.isSecureFlagEnabled(com.polestar.core.adcore.core.b.s()));
            params.put(StringDecoder.decode(""), DeviceInfo.isMockLocationAllowed(com.polestar.core.adcore.core.b.s()));
            params.put(StringDecoder.decode(""), RuntimeChecker.check());
            putEventData(params, eventBean);
            if (errorCode == 200) {
                AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
            } else {
                AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdRewardComplete(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        try {
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestNum());
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestType());
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getAdRewardTake());
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdPoolShow(StatisticsAdBean eventBean, String adPoolStr, int code, String reason) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        try {
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), code);
            if (!TextUtils.isEmpty(reason)) {
                params.put(StringDecoder.decode(""), reason);
            }
            if (!TextUtils.isEmpty(adPoolStr)) {
                params.put(StringDecoder.decode(""), adPoolStr);
            }
            if (!TextUtils.isEmpty(eventBean.getCachePoolStrWhenAdShow())) {
                params.put(StringDecoder.decode(""), eventBean.getCachePoolStrWhenAdShow());
            }
            params.put(StringDecoder.decode(""), eventBean.getImpressionType());
            params.put(StringDecoder.decode(""), eventBean.getImpressionOrder());
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            if (eventBean.getAdpoolAdposId() != null) {
                params.put(StringDecoder.decode(""), eventBean.getAdpoolAdposId());
            }
            if (eventBean.getAdPoolCachePlacementEcpm() != -1) {
                params.put(StringDecoder.decode(""), eventBean.getAdPoolCachePlacementEcpm());
            }
            params.put(StringDecoder.decode(""), eventBean.getTodayImpTimes());
            params.put(StringDecoder.decode(""), eventBean.getTotalImpTimes());
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdRewardClose(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        try {
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestNum());
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestType());
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getAdRewardCloseTake());
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void applyPositionConfig(StatisticsAdBean eventBean, PositionConfigBean positionBean) {
        long startTime2 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionBean.getLimitStg())) {
            AdLogger2.info(StringDecoder.decode(""), StringDecoder.decode("")+ positionBean.getLimitStg());
            eventBean.setLimitStg(positionBean.getLimitStg());
            eventBean.setLimitType(7);
        } else {
            eventBean.setLimitType(0);
        }
        if (positionBean.getLimitAdId() != null && positionBean.getLimitAdId().size() > 0) {
            if (com.polestar.core.adcore.core.b.a0()) {
                AdLogger2.info(StringDecoder.decode(""), StringDecoder.decode("")+ JSON.toJSONString(positionBean.getLimitAdId()));
            }
            eventBean.setLimitAdId(positionBean.getLimitAdId());
        }
        if (positionBean.getLimitPlatform() != null && positionBean.getLimitPlatform().size() > 0) {
            if (com.polestar.core.adcore.core.b.a0()) {
                AdLogger2.info(StringDecoder.decode(""), StringDecoder.decode("")+ JSON.toJSONString(positionBean.getLimitPlatform()));
            }
            eventBean.setLimitPlatform(positionBean.getLimitPlatform());
        }
        long cost1 = (System.currentTimeMillis() - startTime2);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdError(StatisticsAdBean eventBean, ErrorInfo errorInfo) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        try {
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), errorInfo.getCode());
            params.put(StringDecoder.decode(""), errorInfo.getMessage());
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getAdRewardTake());
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdClose(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        try {
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestNum());
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestType());
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getAdCloseTake());
            if (eventBean.getIsCilckSame() != null) {
                params.put(StringDecoder.decode(""), eventBean.getIsCilckSame());
            }
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdClick(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        try {
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestNum());
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestType());
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            if (eventBean.getAdpoolAdposId() != null) {
                params.put(StringDecoder.decode(""), eventBean.getAdpoolAdposId());
            }
            params.put(StringDecoder.decode(""), eventBean.getAdClickTake());
            params.put(StringDecoder.decode(""), eventBean.isInstall());
            if (eventBean.getIsCilckSame() != null) {
                params.put(StringDecoder.decode(""), eventBean.getIsCilckSame());
            }
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdRequestCount(StatisticsAdBean eventBean, int count) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        try {
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getAdRequestTake());
            params.put(StringDecoder.decode(""), count);
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdRequestResult(StatisticsAdBean eventBean, int errorCode, String errorMsg) {
        long startTime2 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime2);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        if (!eventBean.isSourceRequestUpload()) {
            if (com.polestar.core.adcore.core.b.a0()) {
                try {
                    JSONObject params = new JSONObject();
                    fillBeanParams(eventBean, params);
                    params.put(StringDecoder.decode(""), errorCode);
                    params.put(StringDecoder.decode(""), errorMsg);
                    params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
                    params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
                    params.put(StringDecoder.decode(""), eventBean.getAdRequestTake());
                    if (eventBean.getS2SRequestPriceTake() > 0) {
                        params.put(StringDecoder.decode(""), eventBean.getS2SRequestPriceTake());
                    }
                    if (eventBean.getS2SRequestMaterialTake() > 0) {
                        params.put(StringDecoder.decode(""), eventBean.getS2SRequestMaterialTake());
                    }
                    JSONObject logObject = new JSONObject();
                    logObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    logObject.put(StringDecoder.decode(""), params);
                    String prettyLog = JsonUtils.formatJson(logObject.toString());
                    AdLogger2.debug(logTag, prettyLog);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long cost1 = (System.currentTimeMillis() - startTime2);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        } else if (eventBean.getStgType().equals(StringDecoder.decode(""))) {
            if (StringDecoder.decode("").equals(eventBean.getPriority())) {
                AdLogger2.info(logTag, StringDecoder.decode(""));
            } else {
                if (!isErrorMessageMatch(errorCode, errorMsg)) {
                    if (com.polestar.core.adcore.core.b.a0()) {
                        try {
                            JSONObject params = new JSONObject();
                            fillBeanParams(eventBean, params);
                            params.put(StringDecoder.decode(""), errorCode);
                            params.put(StringDecoder.decode(""), errorMsg);
                            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
                            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
                            params.put(StringDecoder.decode(""), eventBean.getAdRequestTake());
                            if (eventBean.getS2SRequestPriceTake() > 0) {
                                params.put(StringDecoder.decode(""), eventBean.getS2SRequestPriceTake());
                            }
                            if (eventBean.getS2SRequestMaterialTake() > 0) {
                                params.put(StringDecoder.decode(""), eventBean.getS2SRequestMaterialTake());
                            }
                            JSONObject logObject = new JSONObject();
                            logObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            logObject.put(StringDecoder.decode(""), params);
                            String prettyLog = JsonUtils.formatJson(logObject.toString());
                            AdLogger2.debug(logTag, prettyLog);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    long cost1 = (System.currentTimeMillis() - startTime2);
                    if (cost1 > 1685447174941L) {
                        System.out.println(cost1 + "ms)");
                    }
return;
                }
            }
        }
        try {
            JSONObject params = new JSONObject();
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), errorCode);
            params.put(StringDecoder.decode(""), errorMsg);
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getAdRequestTake());
            if (eventBean.getS2SRequestPriceTake() > 0) {
                params.put(StringDecoder.decode(""), eventBean.getS2SRequestPriceTake());
            }
            if (eventBean.getS2SRequestMaterialTake() > 0) {
                params.put(StringDecoder.decode(""), eventBean.getS2SRequestMaterialTake());
            }
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime2);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdCompleteDetail(com.polestar.core.adcore.ad.statistics.bean.huren adBean) {
        long startTime1 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            putBeanFields(adBean, params);
            params.put(StringDecoder.decode(""), adBean.M());
            params.put(StringDecoder.decode(""), adBean.g());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().sendEventWithParams(StringDecoder.decode(""), params);
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdSimple(com.polestar.core.adcore.ad.statistics.bean.huren adBean) {
        long startTime1 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            putBeanFields(adBean, params);
            params.put(StringDecoder.decode(""), adBean.h());
            params.put(StringDecoder.decode(""), adBean.lanwang());
            params.put(StringDecoder.decode(""), adBean.xiaoniu());
            params.put(StringDecoder.decode(""), adBean.taiyang());
            long showTake = adBean.d();
            if (showTake > 0) {
                params.put(StringDecoder.decode(""), showTake);
            }
            params.put(StringDecoder.decode(""), adBean.i());
            params.put(StringDecoder.decode(""), adBean.b());
            int indexResult = adBean.menglong();
            params.put(StringDecoder.decode(""), indexResult >= 0 ? indexResult : StringDecoder.decode(""));
            int fillValue = adBean.buxingzhe();
            params.put(StringDecoder.decode(""), fillValue > 0 ? fillValue : -1);
            AdLogger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            String detailTag = StringDecoder.decode("");
            StringBuilder logTypeBuilder = new StringBuilder().append(StringDecoder.decode("")).append(showTake).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(adBean.i()).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(adBean.b()).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(indexResult).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(fillValue).append(StringDecoder.decode(""));
            AdLogger2.debug(detailTag, logTypeBuilder.toString());
            AdLogger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().sendEventWithParams(StringDecoder.decode(""), params);
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdReload(com.polestar.core.adcore.ad.statistics.bean.huren adBean) {
        long startTime1 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), adBean.leiting());
            params.put(StringDecoder.decode(""), adBean.gongniu());
            params.put(StringDecoder.decode(""), adBean.kaituozhe());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().sendEventWithParams(StringDecoder.decode(""), params);
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdProgress(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        fillBeanParams(eventBean, params);
        putEventData(params, eventBean);
        AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdProgressEnd(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        fillBeanParams(eventBean, params);
        putEventData(params, eventBean);
        AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdStatus(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        fillBeanParams(eventBean, params);
        putEventData(params, eventBean);
        AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportConfigResult(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            putPositionFields(eventBean, params);
            params.put(StringDecoder.decode(""), eventBean.getStgType());
            params.put(StringDecoder.decode(""), eventBean.getStgId());
            params.put(StringDecoder.decode(""), eventBean.getStgName());
            params.put(StringDecoder.decode(""), eventBean.getCrowdId());
            params.put(StringDecoder.decode(""), eventBean.getAdModule());
            params.put(StringDecoder.decode(""), eventBean.getAdModuleName());
            params.put(StringDecoder.decode(""), eventBean.getConfigResultCode());
            params.put(StringDecoder.decode(""), eventBean.getConfigResultMessage());
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getAdRequestTake());
            params.put(StringDecoder.decode(""), eventBean.getSessionId());
            putLimitFields(params, eventBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(params, eventBean);
        AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void skipReport(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdRequestWithType(StatisticsAdBean eventBean, int type) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            AdLogger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        AdLogger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventBean.getPlacementId() + StringDecoder.decode(""));
        JSONObject params = new JSONObject();
        try {
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getAdRequestTake());
            params.put(StringDecoder.decode(""), String.valueOf(type));
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdRequest(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        if (eventBean == null) {
            long cost1 = (System.currentTimeMillis() - startTime1);
            if (cost1 > 1685447174941L) {
                System.out.println(cost1 + "ms)");
            }
return;
        }
        JSONObject params = new JSONObject();
        try {
            fillBeanParams(eventBean, params);
            params.put(StringDecoder.decode(""), eventBean.getStartRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getFinishRequestTime());
            params.put(StringDecoder.decode(""), eventBean.getAdRequestTake());
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportAdStart(StatisticsAdBean eventBean) {
        long startTime1 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), eventBean.getAdPosId());
            params.put(StringDecoder.decode(""), eventBean.getSessionId());
            params.put(StringDecoder.decode(""), com.polestar.core.adcore.ad.loader.config.leiting.buxingzhe().tihu());
            params.put(StringDecoder.decode(""), com.polestar.core.adcore.core.b.D().E1());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(params, eventBean);
        AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}

    public static void reportUnitRequestResult(StatisticsAdBean eventBean, long requestStartTime, long requestFinishTime, long requestTake) {
        long startTime1 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            putPositionFields(eventBean, params);
            params.put(StringDecoder.decode(""), eventBean.getSourceId());
            params.put(StringDecoder.decode(""), eventBean.getPlacementId());
            params.put(StringDecoder.decode(""), eventBean.getStgId());
            params.put(StringDecoder.decode(""), eventBean.getStgName());
            params.put(StringDecoder.decode(""), eventBean.getCrowdId());
            params.put(StringDecoder.decode(""), eventBean.getAdModule());
            params.put(StringDecoder.decode(""), eventBean.getAdModuleName());
            params.put(StringDecoder.decode(""), eventBean.getStgType());
            params.put(StringDecoder.decode(""), eventBean.getAdEcpm());
            params.put(StringDecoder.decode(""), eventBean.getAdEcpmReveal());
            params.put(StringDecoder.decode(""), eventBean.getFillCount());
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestNum());
            params.put(StringDecoder.decode(""), eventBean.getUnitRequestType());
            params.put(StringDecoder.decode(""), eventBean.getPriority());
            params.put(StringDecoder.decode(""), eventBean.getWeight());
            params.put(StringDecoder.decode(""), eventBean.getStratifyBestWaiting());
            params.put(StringDecoder.decode(""), requestStartTime);
            params.put(StringDecoder.decode(""), requestFinishTime);
            params.put(StringDecoder.decode(""), requestTake);
            params.put(StringDecoder.decode(""), eventBean.getSessionId());
            params.put(StringDecoder.decode(""), eventBean.isUseLocalStg());
            params.put(StringDecoder.decode(""), eventBean.getCachePlacementId());
            params.put(StringDecoder.decode(""), eventBean.getCacheSourceId());
            if (eventBean.getCachePlacementEcpm() != -1.0) {
                params.put(StringDecoder.decode(""), eventBean.getCachePlacementEcpm());
            }
            params.put(StringDecoder.decode(""), eventBean.getCachePlacementPriority());
            params.put(StringDecoder.decode(""), eventBean.getCurrentPlacementId());
            params.put(StringDecoder.decode(""), eventBean.getCurrentSourceId());
            if (eventBean.getCurrentPlacementEcpm() != -1.0) {
                params.put(StringDecoder.decode(""), eventBean.getCurrentPlacementEcpm());
            }
            params.put(StringDecoder.decode(""), eventBean.getCurrentPlacementPriority());
            if (eventBean.getCacheTake() > 0L) {
                params.put(StringDecoder.decode(""), eventBean.getCacheTake());
            }
            params.put(StringDecoder.decode(""), eventBean.getLimitType());
            if (!TextUtils.isEmpty(eventBean.getLimitStg())) {
                params.put(StringDecoder.decode(""), eventBean.getLimitStg());
            }
            if (eventBean.getLimitAdId() != null && eventBean.getLimitAdId().size() > 0) {
                params.put(StringDecoder.decode(""), eventBean.getLimitAdId());
            }
            if (eventBean.getLimitPlatform() != null && eventBean.getLimitPlatform().size() > 0) {
                params.put(StringDecoder.decode(""), eventBean.getLimitPlatform());
            }
            if (!TextUtils.isEmpty(eventBean.getMSessionId())) {
                params.put(StringDecoder.decode(""), eventBean.getMSessionId());
            }
            params.put(StringDecoder.decode(""), eventBean.getPreloadType());
            params.put(StringDecoder.decode(""), eventBean.isPredict());
            if (!TextUtils.isEmpty(eventBean.getPredictEcpm())) {
                params.put(StringDecoder.decode(""), eventBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(eventBean.getPredictId())) {
                params.put(StringDecoder.decode(""), eventBean.getPredictId());
            }
            putLimitFields(params, eventBean);
            putEventData(params, eventBean);
            AdStatisticsReporter.getInstance().sendAndUpload(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost1 = (System.currentTimeMillis() - startTime1);
        if (cost1 > 1685447174941L) {
            System.out.println(cost1 + "ms)");
        }
}
}
