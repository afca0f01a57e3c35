package unnamed;

import com.apm.applog.InitConfig;

/**
 * One AppLog engine: the settings it was started with, its config manager, and whether its first session is left
 * without a first-session id.
 */
public class EngineContext {
    public final InitConfig initConfig;
    public final ca.da.ca.fa.laoying configManager;
    public boolean firstSessionDisabled;

    public EngineContext(InitConfig initConfig) {
        this(initConfig, null);
    }

    public EngineContext(InitConfig initConfig, ca.da.ca.fa.laoying configManager) {
        this.initConfig = initConfig;
        this.configManager = configManager;
    }
}
