package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

/**
 * The base of the Meishu ad workers: the platform error of a failed load, the price of a loaded ad and a
 * render failure reported as a failed show.
 */
public abstract class BaseAdWorker2 extends AdLoader {
    protected int errorCode;
    protected String errorMessage;
    private boolean destroyed;

    public BaseAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, tag);
    }

    /** A worker that was destroyed loads no more. */
    protected boolean canLoad() {
        return !destroyed;
    }

    /** The price of the loaded ad, in cents, as the SDK gives it. */
    protected void setEcpm(String cents) {
        setCurADSourceEcpmPrice(Double.parseDouble(cents) / 100);
    }

    protected void onRenderFailed(int code, String message) {
        showFailStat(code + "-" + message);
    }

    public void destroy() {
        destroyed = true;
    }
}
