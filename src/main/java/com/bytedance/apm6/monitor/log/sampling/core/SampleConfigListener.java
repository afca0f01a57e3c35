package com.bytedance.apm6.monitor.log.sampling.core;

/**
 * Told when a sampling config comes in.
 */
public interface SampleConfigListener {
    void onConfigChanged(SampleConfig config);
}
