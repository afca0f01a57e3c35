/*
 * Each method passes its argument straight to the platform and returns that identifier unchanged,
 * with no caching or fallback.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Reads the device's identifiers: its secure settings and the telephony ids.
 */
public class DeviceIdReader {

    public static String getSecureString(ContentResolver resolver, String name) {
        return Settings.Secure.getString(resolver, name);
    }

    /**
     * TelephonyManager.getImei exists from API level 26 and needs the phone-state permission.
     */
    public static String getImei(TelephonyManager manager) {
        return manager.getImei();
    }

    public static String getDeviceId(TelephonyManager manager) {
        return manager.getDeviceId();
    }
}
