/*
 * Picks and builds the ad loader for an ad source and a position config entry. create sends one
 * case, a source type equal to a decoded constant together with ad type 1, to PlatformAdLoader,
 * and passes everything else to createForSourceType. That method builds a loader only when the
 * source type matches a second decoded constant, and then picks a loader class by the numeric ad
 * type. A null source counts as an empty type and a null config item as ad type -1. Any
 * combination that matches no case returns null, so callers must handle a null loader.
 */
package unnamed;

import static com.obraren.game.commongamenew.StringDecoder.decode;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

public class AdLoaderFactory {



    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams adWorkerParams, String viewTag) {

        long timeStart = System.currentTimeMillis();
        // A null source becomes an empty string, so the equals call below never runs on null.
        String adSourceISP = adSource != null? adSource.getSourceType():"";
        // -1 stands for a missing config item, and it matches neither the PlatformAdLoader check
        // nor any switch case.
        int adType = item != null?item.getAdType():-1;
        AdLoader loader = null;
        // Both conditions must hold. Ad type 1 from any other source type, or this source type
        // with any other ad type, falls through to createForSourceType.
        if (adSourceISP.equals(com.obraren.game.commongamenew.StringDecoder.decode("")) && adType == 1) {
            loader = new PlatformAdLoader(context, adSource, item, adListener, adWorkerParams, viewTag);
        } else {
            // The result may still be null when createForSourceType finds no match.
            loader = createForSourceType(context, adSource, item, adListener, adWorkerParams, viewTag);
        }
        long n = System.currentTimeMillis();
        long interval = n - timeStart;
        if (interval > 1685447174996L) {
            System.out.println(interval + "");
        }
        return loader;
    }

    /**
     * 实例化类型为 [adType] 的广告加载器
     */
    private static AdLoader createForSourceType(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkParams, String tag) {
        long startMillis = System.currentTimeMillis();
        AdLoader adLoader = null;
        String sourceType = "";
        if (source != null) {
            sourceType = source.getSourceType();
        }
        // Repeats the null handling of create, because this method takes the raw arguments again.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        // Only this one source type yields loaders here, and every other type leaves adLoader
        // null.
        if (sourceType.equals(decode("Zygr"))) {
            // Ad types without a case, for example 3, 9, 10 or the -1 placeholder, leave adLoader
            // null. Each listed case passes the same six arguments unchanged to its loader's
            // constructor.
            switch (adType) {
                case 1:
                    adLoader = new AdLoaderType1(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 20:
                    adLoader = new AdLoaderType20(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 2:
                    adLoader = new TtRewardVideoWorker(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 21:
                    adLoader = new AdLoaderType21(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 7:
                    adLoader = new CsjSplashLoader(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 6:
                    adLoader = new AdLoaderType6(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 12:
                    adLoader = new AdLoaderType12(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 8:
                    adLoader = new AdLoaderType8(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 4:
                    adLoader = new AdLoaderType4(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 5:
                    adLoader = new AdLoaderType5(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 17:
                    adLoader = new AdLoaderType17(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 15:
                    adLoader = new AdLoaderType15(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 22:
                    adLoader = new AdLoaderType22(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 23:
                    adLoader = new AdLoaderType23(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 25:
                    adLoader = new AdLoaderType25(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 26:
                    adLoader = new AdLoaderType26(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 16:
                    adLoader = new AdLoaderType16(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
                case 27:
                    adLoader = new AdLoaderType27(context, source, positionConfigItem, adListener, adWorkParams, tag);
                    break;
            }
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if(elapsedMillis > 1685447168552L){
            System.out.println(elapsedMillis+"ms)");
        }
        // Null when the source type or the ad type had no match.
        return adLoader;
    }
}
