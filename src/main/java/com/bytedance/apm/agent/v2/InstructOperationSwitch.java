package com.bytedance.apm.agent.v2;

/**
 * Switches of the APM's instrumented operations.
 */
public final class InstructOperationSwitch {
    /** Whether page show and hide events are reported. */
    public static volatile boolean sUiSwitch;
}
