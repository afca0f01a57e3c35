/*
 * Static network probes over ConnectivityManager: one returns the telephony network type when the
 * active network is mobile, the other reports whether an active network is connected.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

public final class NetworkUtils3 {

    public static int getNetworkType(Context context) {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            // Without the permission, no network lookup is tried.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // A TelephonyManager NETWORK_TYPE constant, such as NETWORK_TYPE_LTE.
                return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
            }
        } catch (Throwable ignored) {
        }
        // -10000 covers every other case: missing permission, no active or an unavailable network,
        // a non-mobile network, or any Throwable.
        return -10000;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null manager is treated as no network.
            NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.isConnected()) {
                    connected = true;
                }
            }
            return connected;
        } catch (Exception ignored) {
            return false;
        }
    }
}
