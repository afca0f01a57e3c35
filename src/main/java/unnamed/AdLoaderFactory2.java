package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.obraren.game.commongamenew.StringDecoder;

/**
 * <p>广告加载器工厂<p/>
 *
 * 根据广告源类型和广告类型创建对应的<code>loader</code>实例，无匹配时返回null
 */
public class AdLoaderFactory2 {
    public static AdLoader createLoader(Context context, AdSource adSource,
                                        PositionConfigBean.PositionConfigItem configItem, IAdListener listener, AdWorkerParams params, String tag){
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        String sdk = adSource != null ? adSource.getSourceType() : "";
        final int adType = configItem != null ? configItem.getAdType() : -1;
        if (sdk.equals(StringDecoder.decode(""))) {
            switch (adType) {
                case 2:
                    adLoader = new AdType2Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 3:
                    adLoader = new AdType3Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 4:
                    adLoader = new AdType4Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 5:
                    adLoader = new AdType5Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 6:
                    adLoader = new AdType6Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 7:
                    adLoader = new AdType7Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 8:
                    adLoader = new AdType8Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 9:
                    adLoader = new AdType9Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 10:
                    adLoader = new AdType10Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 11:
                    adLoader = new AdType11Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 12:
                    adLoader = new AdType12Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 13:
                    adLoader = new AdType13Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 14:
                    adLoader = new AdType14Loader(context, adSource, configItem, listener, params, tag);
                    break;
                case 15:
                    adLoader = new AdType15Loader(context, adSource, configItem, listener, params, tag);
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174310L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }
}
