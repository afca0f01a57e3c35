/*
 * Builds a description of the app, the hardware and the network, POSTs it as JSON and returns the
 * parsed reply to a listener. A single lazily created instance, bound to the ad core's context, is
 * reached through getInstance. sendRequest fills a DeviceRequest with one item for the given key,
 * plus app identity, hardware, network and identifier fields. fastjson turns it into an org.json
 * object, and NetRequest sends it. The listener then receives either a BidResponse2 parsed from
 * the reply or the failure message.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.net.NetRequest;
import com.polestar.core.base.net.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoRequester extends com.polestar.core.base.net.BaseNetController {

    public static DeviceInfoRequester getInstance() {
        long startTime = System.currentTimeMillis();
        // The holder class is initialized on first access, so the JVM's class-initialization rules
        // create the instance exactly once, even with concurrent callers and without explicit
        // locking.
        DeviceInfoRequester instance = SingletonHolder.INSTANCE;
        // Timing probe; the returned instance does not depend on it, as with the identical probes
        // in the other methods.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447170742L) {
            System.out.println(elapsed + "ms)");
        }
        return instance;
    }

    private DeviceInfoRequester() {
        // The instance keeps whatever context AdCoreConfig holds at first use for the rest of the
        // process.
        super(AdCoreConfig.getContext());
    }

    @Override
    protected String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447170742L) {
            System.out.println(elapsed + "ms)");
        }
        // sendRequest builds its full URL with NetUrlUtils and does not read this value.
        return null;
    }

    /**
     * antiReplay becomes the app's SDK key, key the single request item and bidBoard the channel;
     * both response callbacks call the listener directly, so it must not be null.
     */
    public final void sendRequest(String antiReplay, String key, String bidBoard, final com.polestar.core.base.net.RequestListener<BidResponse2> listener) {
        long startTime = System.currentTimeMillis();
        DeviceRequest requestData = new DeviceRequest();
        DeviceRequest.Item item = new DeviceRequest.Item();
        item.key = key;
        item.keyName = com.obraren.game.commongamenew.StringDecoder.decode("");
        item.valueType = com.obraren.game.commongamenew.StringDecoder.decode("");
        item.format = com.obraren.game.commongamenew.StringDecoder.decode("");

        List<DeviceRequest.Item> items = new ArrayList<>();
        items.add(item);
        requestData.items = items;

        DeviceRequest.AppInfo appInfo = new DeviceRequest.AppInfo();
        appInfo.sdkKey = antiReplay;
        appInfo.versionName = AppUtils.getAppVersionName();
        appInfo.packageName = AppUtils.getAppPackageName();
        appInfo.type = 1;
        appInfo.appName = AppUtils.getAppName();

        requestData.appInfo = appInfo;

        DeviceRequest.Hardware hardware = new DeviceRequest.Hardware();
        hardware.userAgent = DeviceInfo.getWebUserAgent();
        hardware.platform = 1;
        hardware.brand = Build.BRAND;
        hardware.manufacturer = Build.MANUFACTURER;
        hardware.model = Build.MODEL;
        hardware.osName = com.obraren.game.commongamenew.StringDecoder.decode("");
        hardware.osVersion = Build.VERSION.RELEASE;
        // screenWidth uses the app's usable width while screenHeight is the full height; the
        // separate height and width fields set below both use full screen size.
        hardware.screenHeight = ScreenUtils.getScreenHeight();
        hardware.screenWidth = ScreenUtils.getAppScreenWidth();
        hardware.operatorCode = com.obraren.game.commongamenew.StringDecoder.decode("");
        // The operator is picked by comparing the MNC-based operator string with three fixed
        // values in order; if none matches, operator keeps its default and only operatorCode is
        // set.
        String simOperator = PhoneUtils.getSimOperatorByMnc();
        if (simOperator.equals(com.obraren.game.commongamenew.StringDecoder.decode(""))) {
            hardware.operator = com.obraren.game.commongamenew.StringDecoder.decode("");
        } else if (simOperator.equals(com.obraren.game.commongamenew.StringDecoder.decode(""))) {
            hardware.operator = com.obraren.game.commongamenew.StringDecoder.decode("");
        } else if (simOperator.equals(com.obraren.game.commongamenew.StringDecoder.decode(""))) {
            hardware.operator = com.obraren.game.commongamenew.StringDecoder.decode("");
        }

        // Network types map to numeric codes: ethernet 101, wifi 100, 2G/3G/4G to 2/3/4, and any
        // other type, such as 5G, none or unknown, to 0.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            hardware.networkType = 101;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            hardware.networkType = 100;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            hardware.networkType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            hardware.networkType = 3;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            hardware.networkType = 4;
        } else {
            hardware.networkType = 0;
        }

        // Each identifier is sent both raw and as HashUtils.hash of the value read just before, so
        // both fields always come from the same reading.
        hardware.deviceId = DeviceInfo.getDeviceId(AdCoreConfig.getContext());
        hardware.deviceIdHash = HashUtils.hash(hardware.deviceId);
        hardware.oaid = AdCoreConfig.getParams().getOaid();
        hardware.oaidHash = HashUtils.hash(hardware.oaid);
        hardware.androidId = DeviceInfo.getAndroidId(AdCoreConfig.getContext());
        hardware.androidIdHash = HashUtils.hash(hardware.androidId);
        hardware.height = ScreenUtils.getScreenHeight();
        hardware.width = ScreenUtils.getScreenWidth();

        requestData.hardware = hardware;
        requestData.channel = bidBoard;

        // The target URL is the NetUrlUtils host joined with two fixed path parts.
        String serverHost = NetUrlUtils.buildUrl(NetUrlUtils.getHost(), com.obraren.game.commongamenew.StringDecoder.decode(""),
                com.obraren.game.commongamenew.StringDecoder.decode(""));
        try {
            // fastjson serializes the request bean, and the string is re-parsed into org.json
            // because json() takes a JSONObject; a JSONException is swallowed here, in which case
            // no request is sent and the listener is never called.
            String jsonStr = JSON.toJSONString(requestData);
            JSONObject jsonObject = new JSONObject(jsonStr);
            NetRequest.requestBuilder(context).url(serverHost)
                    .json(jsonObject)
                    .method(1)
                    .success(response -> {
                        long responseStart = System.currentTimeMillis();
                        // The reply is turned back into text and parsed by fastjson into
                        // BidResponse2; a parse error thrown here is not caught inside this
                        // lambda.
                        listener.onSuccess(JSON.parseObject(response.toString(), BidResponse2.class));
                        long responseElapsed = System.currentTimeMillis() - responseStart;
                        if (responseElapsed > 1685447170742L) {
                            System.out.println(responseElapsed + "ms)");
                        }
                    })
                    .fail(error -> {
                        long errorStart = System.currentTimeMillis();
                        // Only the error's message is forwarded, and it can be null.
                        listener.onFail(error.getMessage());
                        long errorElapsed = System.currentTimeMillis() - errorStart;
                        if (errorElapsed > 1685447170742L) {
                            System.out.println(errorElapsed + "ms)");
                        }
                    })
                    .build()
                    .request();
        } catch (JSONException e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447170742L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private static class SingletonHolder {
        /**
         * Created during the holder's class initialization, which first access through getInstance
         * triggers.
         */
        private static final DeviceInfoRequester INSTANCE = new DeviceInfoRequester();
    }
}
