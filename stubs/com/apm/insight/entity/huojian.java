/*
 * Stand-in for the APMInsight crash SDK's runtime header (obfuscated name "huojian"): the header of this app.
 */
package com.apm.insight.entity;

import com.apm.insight.kaituozhe;

public class huojian {
    public static Header machi() {
        return Header.huren(kaituozhe.qishiliuren());
    }
}
