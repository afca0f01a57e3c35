package unnamed;

import com.branevan.game.business.BuildConfig;

/**
 * Which server environment the build talks to: release builds use production.
 */
public class EnvConfig {

    public static boolean isTestEnv() {
        return !"release".equals(BuildConfig.BUILD_TYPE);
    }
}
