package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

public class AdLoaderFactory {



    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams adWorkerParams, String viewTag) {

        long timeStart = System.currentTimeMillis();
        String adSourceISP = adSource != null? adSource.getSourceType():"";
        int adType = item != null?item.getAdType():-1;
        AdLoader _ret = null;
        if (adSourceISP.equals(com.obraren.game.commongamenew.StringDecoder.decode("")) && adType == 1) {
            _ret = new PlatformAdLoader(context, adSource, item, adListener, adWorkerParams, viewTag);
        }
        long n = System.currentTimeMillis();
        long interval = n - timeStart;
        if (interval > 1685447174996L) {
            System.out.println(interval + "");
        }
        return _ret;
    }
}
