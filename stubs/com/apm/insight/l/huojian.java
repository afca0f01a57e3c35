/*
 * Stand-in for the APMInsight crash SDK's date format of its event logs (obfuscated name "huojian").
 */
package com.apm.insight.l;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class huojian {
    public static DateFormat huren() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }
}
