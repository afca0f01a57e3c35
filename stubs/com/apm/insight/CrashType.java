/*
 * Stand-in for the APMInsight crash SDK's kinds of crash report.
 */
package com.apm.insight;

public enum CrashType {
    JAVA, NATIVE, ANR, BLOCK, DART, CUSTOM_JAVA
}
