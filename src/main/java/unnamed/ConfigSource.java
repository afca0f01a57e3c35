/*
 * Getter-only settings: enabled switch, batch size, retries, timeout, labels per type.
 */
package unnamed;

import java.util.List;

public interface ConfigSource {
    boolean isEnabled();

    int getBatchSize();
    int getMaxRetries();
    long getTimeoutMillis();

    List<String> getLabels(String type);
}
