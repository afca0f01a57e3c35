package unnamed;

import com.apm.applog.InitConfig;

/**
 * One AppLog engine: the settings it was started with.
 */
public class EngineContext {
    public final InitConfig initConfig;

    public EngineContext(InitConfig initConfig) {
        this.initConfig = initConfig;
    }
}
