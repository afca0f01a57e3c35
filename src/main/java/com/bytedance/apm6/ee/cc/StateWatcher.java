package com.bytedance.apm6.ee.cc;

import unnamed.SamplerConfig;

/**
 * Watches the process states of a cache under a sampler config.
 */
public final class StateWatcher {
    final StateCache cache;
    final SamplerConfig config;

    public StateWatcher(StateCache cache, SamplerConfig config) {
        this.cache = cache;
        this.config = config;
    }
}
