package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obraren.game.commongamenew.StringDecoder;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class NetworkUtils2 {

    /**
     * 是否存在指定名称的网络接口
     */
    public static boolean hasMatchingInterface() {
        long startTime = System.currentTimeMillis();
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equals(StringDecoder.decode("")) ||
                        nif.getName().equals(StringDecoder.decode(""))) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1685447172044L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172044L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1685447172044L) {
                System.out.println(elapsed + "");
            }
            return false;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    StringDecoder.decode(""));
            if (connectivityManager == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1685447172044L) {
                    System.out.println(elapsed + "");
                }
                return false;
            } else {
                NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
                if (networkinfo == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1685447172044L) {
                        System.out.println(elapsed + "");
                    }
                    return false;
                } else {
                    boolean ret = networkinfo.isAvailable();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1685447172044L) {
                        System.out.println(elapsed + "");
                    }
                    return ret;
                }
            }
        }
    }
}
