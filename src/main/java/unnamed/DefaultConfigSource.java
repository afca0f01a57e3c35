package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The configuration when none is set: enabled, batches of 10 (seconds), 3 retries, a timeout of
 * 30 seconds and no labels.
 */
public class DefaultConfigSource implements ConfigSource {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getBatchSize() {
        return 10;
    }

    @Override
    public int getMaxRetries() {
        return 3;
    }

    @Override
    public long getTimeoutMillis() {
        return 30;
    }

    @Override
    public List<String> getLabels(String type) {
        return Collections.emptyList();
    }
}
