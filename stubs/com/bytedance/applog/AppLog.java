/*
 * Stand-in for the RangersAppLog analytics SDK's static entry (served only as AARs with private dependencies): the
 * app id of the host's first AppLog instance.
 */
package com.bytedance.applog;

public class AppLog {
    public static String getAid() {
        return com.apm.applog.huren.firstAppId();
    }
}
