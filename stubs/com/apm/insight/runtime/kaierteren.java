/*
 * Stand-in for the APMInsight crash SDK's runtime context (obfuscated name "kaierteren"): it keeps the latest common
 * parameters and header that the app hands it for its reports.
 */
package com.apm.insight.runtime;

import java.util.Map;

public class kaierteren {
    private static final kaierteren INSTANCE = new kaierteren();
    public volatile Map<String, Object> commonParams;
    public volatile Object header;

    public static kaierteren huojian() {
        return INSTANCE;
    }

    public void yongshi(Map<String, Object> commonParams, Object header) {
        this.commonParams = commonParams;
        this.header = header;
    }
}
