/*
 * Gathers device, network, locale, location, identifier and app-package details, mostly through
 * static helpers that read Android system services by names produced by StringDecoder. Several
 * lookups (IMEI, Android ID, MAC, coordinates, install time, large-screen check, user agents) are
 * kept in static fields, so a stored value is returned on later calls, while some failure results
 * are not stored and make the next call look again. The IMEI, Android ID and device ID paths
 * consult the module service from ServiceManager for its pre-init, debug and Android-ID switches.
 * Subclasses supply per-instance values through the abstract getters.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.polestar.core.base.net.AppKeyUtils;
import com.polestar.core.base.services.IModuleSceneAdService;
import com.polestar.core.base.services.ServiceManager;
import com.obraren.game.commongamenew.StringDecoder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;
import java.util.Map;

public abstract class DeviceInfo {


    /**
     * Per-instance values come from subclasses; none of the static helpers below call these
     * getters.
     */
    public abstract Context getContext();

    public abstract int getVersionCode();

    public abstract String getChannel();

    public abstract long getInstallTime();

    public abstract String getVersionName();

    public abstract String getDeviceId();

    public abstract String getCarrier();

    public abstract JSONObject getHeaderJson();

    public abstract int getScreenWidth();

    public abstract String getOsVersion();

    public abstract int getNetworkType();

    public abstract String getRegion();

    public abstract String getBrand();

    public abstract int getSdkVersion();

    public abstract JSONObject getExtraJson();

    public abstract Map<String, String> getCustomParams();


    /**
     * Cached IMEI; null means no stored result, so getImei looks it up again.
     */
    private static String imei = null;
    /**
     * Cached Android ID, shared by getAndroidId and getDeviceId.
     */
    private static String androidId;
    /**
     * Cached {longitude, latitude} pair from getLastKnownCoords; set only when a location was
     * found.
     */
    private static double[] lastKnownCoords;

    /**
     * Guards largeScreen so checkLargeScreen runs only on the first isLargeScreen call.
     */
    private static boolean largeScreenChecked;
    private static boolean largeScreen;

    /**
     * Cached MAC string; any non-null result of getMacAddress, including an empty one, is kept.
     */
    private static String macAddress = null;
    /**
     * Cached first install time; 0 means not yet known, so the package lookup repeats.
     */
    private static long firstInstallTime;
    /**
     * Set once initUserAgent has scheduled its background read; later calls then return at once.
     */
    private static boolean userAgentInitStarted;
    /**
     * Both user agents stay null until the background task from initUserAgent has stored them.
     */
    private static String systemUserAgent;
    private static String webUserAgent;

    /**
     * Computed once when the class loads.
     */
    public static final boolean sdkAtLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;


    /**
     * Returns the cached value, which is null until the background read in initUserAgent has
     * completed.
     */
    public static String getSystemUserAgent() {
        long time = System.currentTimeMillis();
                String result = systemUserAgent;
        // Each method notes its start time and prints the elapsed milliseconds only when they
        // exceed the fixed limit in this check.
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    public static String getWebUserAgent() {
        long time = System.currentTimeMillis();
                String result = webUserAgent;
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    /**
     * Pixel width of the default display, read through the WindowManager obtained from
     * getSystemService.
     */
    public static int getScreenWidth(Context context) {
        long time = System.currentTimeMillis();
                DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode("")))
                .getDefaultDisplay()
                .getMetrics(metrics);
        int result = metrics.widthPixels;
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    /**
     * 设置userAgent
     */
    public static void initUserAgent(final Context context) {
        long time = System.currentTimeMillis();
                if (userAgentInitStarted) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return;
        }
        // When both agents are already set, nothing is scheduled and userAgentInitStarted stays
        // false.
        if (webUserAgent == null && systemUserAgent == null) {//重复调用不做处理
            AdThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                                    try {
                        // systemUserAgent is stored first, so if WebSettings throws, the system
                        // value remains and webUserAgent stays null.
                        systemUserAgent = System.getProperty(StringDecoder.decode(""));
                        webUserAgent = WebSettings.getDefaultUserAgent(context);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
                }
            });
            // Set on the calling thread right after scheduling, so a second call before the task
            // finishes returns without scheduling again, while the getters may still return null.
            userAgentInitStarted = true;
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
    }

    /**
     * True when either of the two named providers is enabled.
     */
    private static boolean isLocationEnabled(Context context) {
        long time = System.currentTimeMillis();
                LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean firstEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean secondEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean result = firstEnabled || secondEnabled;
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    /**
     * Returns false for a null context, a missing manager, no active network or any exception.
     */
    public static boolean isNetworkConnected(Context context) {
        long time = System.currentTimeMillis();
                boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    result = (networkInfo != null && networkInfo.isConnected());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    public static boolean isMockLocationAllowed(Context context) {
        long time = System.currentTimeMillis();
                // Reads an integer secure setting, defaulting to 0 when unset; any non-zero value
                // gives true.
                boolean result = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) != 0;
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    public static boolean isSecureFlagEnabled(Context context) {
        long time = System.currentTimeMillis();
                boolean result = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) != 0;
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    /**
     * Runs a shell command and returns the first line of its output, trimmed; null when there is
     * no output or reading fails.
     */
    private static String getMacByShell() {
        long time = System.currentTimeMillis();
        LineNumberReader reader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(StringDecoder.decode(""));
            reader = new LineNumberReader(new InputStreamReader(process.getInputStream()));
            String mac = "";
            while (true) {
                // Only true after readLine returned null on the previous pass, which ends the loop
                // with null.
                if (mac == null) {
                    if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
                    return null;
                }
                mac = reader.readLine();
                if (mac != null) {
                    String result = mac.trim();
                    if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
                    return result;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block releases reader and process on every path, including the early
            // returns inside the loop.
            StreamUtils.closeQuietly(reader);
            if (process != null) process.destroy();
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return null;
    }

    private static boolean checkLargeScreen(Context context) {
        long time = System.currentTimeMillis();
                // Masks out the size bits of screenLayout; LARGE and the larger XLARGE size class
                // both pass the comparison.
                boolean result = (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    public static int getCpuCount() {
        long time = System.currentTimeMillis();
                int result = Runtime.getRuntime().availableProcessors();
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    /**
     * @return true if has permission
     */
    public static boolean isAppOpAllowed(Context context) {
        long time = System.currentTimeMillis();
                boolean result = true;
        // Below KitKat the check is skipped and the result stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""), applicationInfo.uid, applicationInfo.packageName);
                mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""), applicationInfo.uid, applicationInfo.packageName);
                result = (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception ex) {
                ex.printStackTrace();
                // A missing package or a failed app-ops call counts as not allowed.
                result = false;
            }
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    public static boolean isLargeScreen(Context context) {
        long time = System.currentTimeMillis();
                if (largeScreenChecked) {
            boolean result = largeScreen;
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return result;
        }
        // The flag is set before checkLargeScreen runs, so if that throws, later calls return the
        // default false.
        largeScreenChecked = true;
        boolean result = largeScreen = checkLargeScreen(context);
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    public static String getVersionName(Context context) {
        long time = System.currentTimeMillis();
                String versionName = "";
        try {
            // Any exception leaves the empty string as the result.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return versionName;
    }

    public static String getScreenSize(Context context) {
        long time = System.currentTimeMillis();
                DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode("")))
                .getDefaultDisplay()
                .getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Width and height joined by a decoded separator, width first.
        String result = width + StringDecoder.decode("") + height;
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    public static boolean isWifiConnected(Context context) {
        long time = System.currentTimeMillis();
                boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (connectivityManager != null) {
                    NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Only a connected network of TYPE_WIFI counts; a connected mobile network
                    // gives false.
                    result = mNetworkInfo != null && mNetworkInfo.isConnected() && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    private static String getMacFromNetworkInterface() {
        long time = System.currentTimeMillis();
                try {
            // Walks the interfaces until one matches the decoded name, ignoring case; no match
            // returns an empty string.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface ni = en.nextElement();
                // A null element ends the search early.
                if (ni == null) break;
                if (ni.getName().equalsIgnoreCase(StringDecoder.decode(""))) {
                    byte[] macBytes = ni.getHardwareAddress();
                    // An interface without a hardware address yields an empty string rather than
                    // null.
                    if (macBytes == null) {
                        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (Byte b : macBytes) {
                        // Each byte is formatted with the decoded pattern and appended in order.
                        res1.append(String.format(StringDecoder.decode(""), b));
                    }

                    if (!TextUtils.isEmpty(res1)) {
                        // Drops the last character appended, which is the trailing separator when
                        // the pattern adds one after each byte.
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    String result = res1.toString();
                    if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return "";
    }

    /**
     * telephonyManager.getSimOperator().
     */
    public static String getSimOperator2(Context context) {
        long time = System.currentTimeMillis();
                // This decoded default is returned when the context is null or the lookup throws.
                String operator = StringDecoder.decode("");
        try {
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                // The SIM operator replaces the default whenever the context is non-null and no
                // exception occurs.
                operator = telephonyManager.getSimOperator();
            }
        } catch (Throwable ignored) {
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return (operator);
    }


    public static String getLocale(Context context) {
        long time = System.currentTimeMillis();
                String localeTag = null;
        Locale locale = Locale.getDefault();

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (tm != null) {
                localeTag = tm.getSimCountryIso();
                // With a SIM country, the tag combines the lower-cased default language and SIM
                // country through the decoded pattern.
                if (localeTag != null && (!localeTag.equals(""))) {
                    localeTag = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), localeTag.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }

        // Without a SIM country, falls back to the default locale's language and country, both
        // lower-cased.
        if ((localeTag == null) || (localeTag.equals(""))) {
            localeTag = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if (localeTag == null) {
            localeTag = StringDecoder.decode("");
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return (localeTag);
    }

    @SuppressWarnings("ResourceType")
    public static double[] getLastKnownCoords(Context context) {
        long time = System.currentTimeMillis();
                // Found coordinates are returned from the cache; a null result is not stored, so
                // later calls try again.
                if (lastKnownCoords != null) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return lastKnownCoords;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both checks must fail for the early null, so either permission is enough to
            // continue.
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
                return null;
            }
        }
        if (!isLocationEnabled(context)) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        // getProviders(true) lists only enabled providers.
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // Among providers with a last fix, keeps the one with the smallest accuracy radius,
            // that is the most precise.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        if (bestLocation != null) {
            // Longitude is stored first, then latitude.
            lastKnownCoords = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return lastKnownCoords;
        } else {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return null;
        }
    }


    public static int getVersionCode(Context context) {
        long time = System.currentTimeMillis();
                int versionCode = 0;
        try {
            // 0 is returned when the package lookup throws.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return versionCode;
    }

    public static String getNetworkType(Context context) {
        long time = System.currentTimeMillis();
                // The result is empty when there is no active network or an exception occurs.
                String networkType = "";
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(""))).getActiveNetworkInfo();
            if (info == null) {
                if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
                return "";
            }

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode("");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into four groups, GPRS/EDGE, the UMTS/CDMA/EVDO/HSPA
                // family, LTE, and everything else, each mapped to its own decoded label.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkType = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        networkType = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = StringDecoder.decode("");
                        break;
                    default:
                        networkType = StringDecoder.decode("");
                        break;
                }
            } else
                networkType = StringDecoder.decode("");
        } catch (Exception e) {
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return networkType;
    }


    public static String getCountryCode(Context context) {
        long time = System.currentTimeMillis();
                String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
        }
        // The SIM country is preferred; an empty or failed lookup falls back to the default
        // locale's country, lower-cased.
        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return countryCode;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long time = System.currentTimeMillis();
                String result = null;
        // Any stored value, including the empty string, is returned without a new lookup.
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                AdLogger2.info(StringDecoder.decode(""), StringDecoder.decode("") + imei);
            }
            result = imei;
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time)+"ms)");
            return result;
        }

        IModuleSceneAdService sdkService = ServiceManager.getService(IModuleSceneAdService.class);
        {
            // From Android Q on the lookup is skipped and an empty string is stored, so later
            // calls return it from the cache.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AdLogger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                imei = "";
                if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time)+"ms)");
                return "";
            }

            // When isOnlyPreInit is true or the permission is missing, null is returned and the
            // cache stays null, so a later call retries.
            if (sdkService.isOnlyPreInit() || ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                AdLogger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                imei = result;
                if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time)+"ms)");
                return result;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            // Android O and later read through DeviceIdReader.getImei, older versions through
            // getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                result = DeviceIdReader.getImei(tm);
            else {
                result = DeviceIdReader.getDeviceId(tm);
            }
            if (result == null) {
                imei = "";
                AdLogger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            } else
                AdLogger2.info(StringDecoder.decode(""), StringDecoder.decode("") + result);
        }
        imei = result;
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    public static long getFirstInstallTime(Context context) {
        long time = System.currentTimeMillis();
                long result = 0L;
        // Only a positive stored time counts as cached.
        if (firstInstallTime > 0) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return firstInstallTime;
        }
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            result = info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup stores 0, which leaves the cache empty for the next call.
        firstInstallTime = result;
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    public static boolean isAppKeyValid() {
        long time = System.currentTimeMillis();
                // Passes true, so the parity result of checkAppKey is inverted.
                boolean result = checkAppKey(true);
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    public static boolean checkAppKey(boolean or) {
        long time = System.currentTimeMillis();
                String value = "";
        Application application = ServiceManager.getService(IModuleSceneAdService.class).getApplication();
        // Without an application, or with an empty key below, false is returned whatever or is.
        if (application == null) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return false;
        } else {
            value = AppKeyUtils.getAppKey(application);
        }

        if (TextUtils.isEmpty(value)) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return false;
        }

        // The key's last character decides: an even char code gives true before inversion, so '4'
        // (52) gives true and, inverted, false, while '7' (55) gives false and, inverted, true.
        char c = value.charAt(value.length() - 1);

        boolean result = c % 2 != 1;
        if (or) {
            result = !result;
        }
        AdLogger2.debug(null, StringDecoder.decode("") + c + StringDecoder.decode(""));
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    public static String getAndroidId(Context context) {
        long time = System.currentTimeMillis();
                String result = androidId;
        if (result != null) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return result;
        }

        IModuleSceneAdService sdkService = ServiceManager.getService(IModuleSceneAdService.class);
        // When the service disables Android ID, an empty string is returned and nothing is cached.
        if (sdkService != null && sdkService.isDisableAndroidId()) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return "";
        }

        if (context != null) {
            // A null read leaves the cache unset, so the next call reads again.
            result = DeviceIdReader.getSecureString(context.getContentResolver(), StringDecoder.decode(""));
            androidId = result;
        }

        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    private static String getMacFromWifi(Context context) {
        long time = System.currentTimeMillis();
                // A null context gives an empty string, while a missing WifiInfo gives null.
                if (context == null) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return "";
        }
        String result = null;
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = manager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfo == null) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return null;
        } else {
            result = wifiInfo.getMacAddress();
            if (!TextUtils.isEmpty(result)) {
                // Upper-cased with the English locale so case mapping does not depend on the
                // device language.
                result = result.toUpperCase(Locale.ENGLISH);
            }
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }


    public static int getScreenHeight(Context context) {
        long time = System.currentTimeMillis();
                DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode("")))
                .getDefaultDisplay()
                .getMetrics(metrics);
        int result = metrics.heightPixels;
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return result;
    }

    public static String getImsi(Context context) {
        long time = System.currentTimeMillis();
                String imsi = null;
        // Without the permission, the decoded default is returned instead of the subscriber ID.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            imsi = tm.getSubscriberId();
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return imsi;
        } else {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return StringDecoder.decode("");
        }
    }

    public static String getMacAddress(Context context) {
        long time = System.currentTimeMillis();
                String result = macAddress;
        if (result != null) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time)+"ms)");
            return result;
        }
        // The source depends on API level: below M the Wi-Fi manager, M itself the shell command,
        // N and later the network interface list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result = getMacFromWifi(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            result = getMacByShell();
        } else {
            result = getMacFromNetworkInterface();
        }
        // Any non-null result is cached, even an empty string; null leaves the next call to try
        // again.
        if (result != null) {
            macAddress = result;
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time)+"ms)");
        return result;
    }

    public static String getDeviceId(Context context) {
        long time = System.currentTimeMillis();
                String deviceId = null;
        IModuleSceneAdService sdkService = ServiceManager.getService(IModuleSceneAdService.class);
        if (sdkService != null) {
            // In debug mode a non-empty ID from DebugDeviceIdHelper, given the service's product
            // ID, takes priority over all other sources.
            if (sdkService.isDebug()) {
                deviceId = DebugDeviceIdHelper.getDeviceId(context, sdkService.getPrdId());
                if (!TextUtils.isEmpty(deviceId)) {
                    if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
                    return deviceId;
                }
            }
        }
        // The cached Android ID comes next and is returned even while the disable switch is on.
        if (androidId != null) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return androidId;
        }
        if (sdkService != null && sdkService.isDisableAndroidId()) {
            if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
            return "";
        }

        deviceId = getAndroidId(context);
        // Only a non-empty ID is written back to the cache.
        if (!TextUtils.isEmpty(deviceId)) {
            androidId = deviceId;
        }
        if(System.currentTimeMillis() - time > 1685447172042L)System.out.println(""+(System.currentTimeMillis() - time) + "ms)");
        return deviceId;
    }
}
