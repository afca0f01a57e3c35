package unnamed;

import android.content.Context;

import com.polestar.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有广告源配置缓存
 */
public class AdConfigCache {

    public static final String TAG = com.obraren.game.commongamenew.StringDecoder.decode("");

    private Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    private static AdConfigCache instance;

    private AdConfigCache() {

    }

    public static void reload() {
        long startTime = System.currentTimeMillis();
        load(null);
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1685447174904L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    @Deprecated
    public static void load(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdConfigCache();
        }
        instance.configMap = com.polestar.core.adcore.ad.loader.cache.AdSourceConfigStore.getAllConfigs();

        Logger.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + instance.configMap.toString());
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1685447174904L) {
            System.out.println((endTime - startTime) + "");
        }
    }


    public static AdConfigCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            RuntimeException exception = new IllegalStateException(com.obraren.game.commongamenew.StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1685447174904L) {
                System.out.println((endTime - startTime) + "");
            }
            throw exception;
        }
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1685447174904L) {
            System.out.println((endTime - startTime) + "");
        }
        return instance;
    }


    public static void clear() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            instance.configMap.clear();
        }
        reload();
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1685447174904L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public Map<String, AdSourceIDConfig> getConfigMap() {
        long startTime = System.currentTimeMillis();
        if (configMap == null) {
            Map<String, AdSourceIDConfig> ret = new HashMap<>();
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1685447174904L) {
                System.out.println((endTime - startTime) + "");
            }
            return ret;
        }
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1685447174904L) {
            System.out.println((endTime - startTime) + "");
        }
        return configMap;
    }

    public AdSourceIDConfig getConfig(String adCode) {
        long startTime = System.currentTimeMillis();
        if (configMap == null) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1685447174904L) {
                System.out.println((endTime - startTime) + "");
            }
            return null;
        }
        if (!configMap.containsKey(adCode)) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1685447174904L) {
                System.out.println((endTime - startTime) + "");
            }
            return null;
        } else {
            AdSourceIDConfig ret = configMap.get(adCode);
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1685447174904L) {
                System.out.println((endTime - startTime) + "");
            }
            return ret;
        }

    }

}
