package com.bytedance.apm6.ee.cc;

import unnamed.SamplerConfig;

/**
 * The process states kept under a sampler config.
 */
public final class StateCache {
    final SamplerConfig config;

    public StateCache(SamplerConfig config) {
        this.config = config;
    }
}
