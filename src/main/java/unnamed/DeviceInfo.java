package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * Read-only source of app, device and network details; each implementation decides how each value
 * is obtained.
 */
public interface DeviceInfo {

    Context getContext();

    int getVersionCode();

    String getChannel();

    long getInstallTime();

    String getVersionName();

    String getDeviceId();

    String getCarrier();

    JSONObject getHeaderJson();

    int getScreenWidth();

    String getOsVersion();

    int getNetworkType();

    String getRegion();

    String getBrand();

    int getSdkVersion();

    JSONObject getExtraJson();

    Map<String, String> getCustomParams();
}
