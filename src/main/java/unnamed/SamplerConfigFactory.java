package unnamed;

import android.content.Context;

/**
 * The sampler config of the app: every part of the sampling on.
 */
public final class SamplerConfigFactory {
    public static SamplerConfig create(Context context) {
        FeatureFlags flags = new FeatureFlags();
        flags.processEnabled = flags.cpuEnabled = flags.cpuFreqEnabled = flags.cpuIdleEnabled = flags.threadEnabled = true;
        return new SamplerConfig(flags);
    }
}
