package com.bytedance.apm6.ee.ee;

/**
 * The kinds of state of the APM state machine.
 */
public enum StateKind {
    IDLE
}
