/*
 * Maps the network type reported by utilcode's NetworkUtils to a string, with each enum case
 * choosing its own decoded constant.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.game.commongamenew.StringDecoder;

public class NetworkHelper {
    public static String getNetworkTypeName(Context context) {

        String netTypeName;
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        // Every branch assigns netTypeName and then breaks, so each call returns exactly one
        // string.
        switch (type) {
            case NETWORK_ETHERNET:
                netTypeName = StringDecoder.decode("");
                break;
            case NETWORK_WIFI:
                netTypeName = StringDecoder.decode("");
                break;
            case NETWORK_4G:
                netTypeName = StringDecoder.decode("");
                break;
            case NETWORK_3G:
                netTypeName = StringDecoder.decode("");
                break;
            case NETWORK_2G:
                netTypeName = StringDecoder.decode("");
                break;
            case NETWORK_UNKNOWN:
                netTypeName = StringDecoder.decode("");
                break;
            case NETWORK_NO:
                netTypeName = StringDecoder.decode("");
                break;
            // Catches any enum value not listed above, so netTypeName is always assigned before
            // the return.
            default:
                netTypeName = StringDecoder.decode("");
                break;
        }
        return netTypeName;
    }
}
