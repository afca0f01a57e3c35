package com.bytedance.apm.common.utility;

/**
 * Network facts for the APM.
 */
public final class NetworkUtils {

    /** The kinds of network, with the number that reports carry. */
    public enum NetworkType {
        UNKNOWN(-1);

        private final int value;

        NetworkType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
