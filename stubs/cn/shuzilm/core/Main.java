/*
 * Stand-in for the shuzilm device-id SDK, an outside service that is not to be had here. Once set
 * up with a key it answers a query through the listener it is given: an id made once for the install
 * and kept, or all zeros (its failure answer) when there is no network.
 */
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {
    private static final String FAILED = "00000000000000000000000000000000";
    private static String key;
    private static final Map<String, String> CONFIG = new HashMap<>();

    public interface Listener {
        void handler(String id);
    }

    public static void init(Context context, String appKey) {
        key = appKey;
    }

    public static void setConfig(String name, String value) {
        CONFIG.put(name, value);
    }

    public static void getQueryID(Context context, String queryKey, String message, int type, Listener listener) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (key == null || network == null || !network.isConnected()) {
            listener.handler(FAILED);
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("shuzilm", Context.MODE_PRIVATE);
        String id = prefs.getString("query_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("query_id", id).apply();
        }
        listener.handler(id);
    }
}
