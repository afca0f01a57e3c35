/*
 * Static entry point for configuration: each call is forwarded to one shared ConfigSource, which
 * is created as a DefaultConfigSource when the class loads and can be replaced through setSource.
 */
package unnamed;

import java.util.List;

public final class ConfigFacade {

    private static ConfigSource source;

    static {
        source = new DefaultConfigSource();
    }

    public static List<String> getLabels(String workStatus) {
        return source.getLabels(workStatus);
    }

    public static int getMaxRetries() {
        return source.getMaxRetries();
    }

    /**
     * Scales the batch size by 1000 in int arithmetic, so 5 becomes 5000.
     */
    public static int getBatchDurationMillis() {
        return source.getBatchSize() * 1000;
    }

    /**
     * The 1000L literal makes the product a long.
     */
    public static long getTimeoutDurationMillis() {
        return source.getTimeoutMillis() * 1000L;
    }

    public static void setSource(ConfigSource configSource) {
        source = configSource;
    }

    public static boolean isEnabled() {
        return source.isEnabled();
    }
}
