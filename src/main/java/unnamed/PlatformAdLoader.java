package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

/**
 * The loader that AdLoaderFactory makes for ad type 1 of its platform source; the ad framework runs its life cycle.
 */
class PlatformAdLoader extends AdLoader {

    PlatformAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener,
            AdWorkerParams params, String tag) {
        super(context, source, item, listener, params, tag);
    }
}
