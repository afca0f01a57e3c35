package unnamed;

import android.content.Context;

import com.branevan.game.business.util.ChannelReader;
import com.polestar.core.adcore.core.AdCoreConfig;

/**
 * The channel for the statistics: the package's channel, else the one the ad framework was given.
 */
public class ChannelResolver {

    public static String resolve(Context context) {
        return ChannelReader.readChannel(context, AdCoreConfig.getChannel());
    }
}
