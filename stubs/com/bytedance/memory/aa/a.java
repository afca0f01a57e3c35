/*
 * Stand-in for the ByteDance memory monitor's settings (obfuscated name "a"): the memory use (percent of the
 * heap limit) at which a heap dump is taken.
 */
package com.bytedance.memory.aa;

public class a {
    public float c;

    public a(float dumpThresholdPercent) {
        c = dumpThresholdPercent;
    }
}
