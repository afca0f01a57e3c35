package unnamed;

/**
 * What the CPU sampler samples, and the shape of the CPU loads it gives: five numbers each for the threads' CPU load,
 * the frequencies and the idle time.
 */
public class SamplerConfig implements FeatureFlagsProvider {
    private final FeatureFlags featureFlags;

    public SamplerConfig(FeatureFlags featureFlags) {
        this.featureFlags = featureFlags;
    }

    @Override
    public FeatureFlags getFeatureFlags() {
        return featureFlags;
    }

    public static class CpuLoadResult {
        public float cpuLoad0, cpuLoad1, cpuLoad2, cpuLoad3, cpuLoad4;
        public float freqLoad0, freqLoad1, freqLoad2, freqLoad3, freqLoad4;
        public float idleLoad0, idleLoad1, idleLoad2, idleLoad3, idleLoad4;
    }
}
