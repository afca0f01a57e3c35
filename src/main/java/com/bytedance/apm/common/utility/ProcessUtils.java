/*
 * Finds the current process name by trying three sources in turn: Application.getProcessName on
 * API 28 and later, then ActivityThread.currentProcessName through reflection, then the /proc
 * cmdline file. The first non-empty result is kept in a static cache. Failures in each source are
 * swallowed, so getProcessName can return null or empty; such results do not count as cached, and
 * the next call tries all sources again.
 */
package com.bytedance.apm.common.utility;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.apm.common.utility.reflect.Reflector;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import unnamed.StreamUtils;

public class ProcessUtils {

    private static String cachedProcessName;

    public static String getProcessName() {
        if (!TextUtils.isEmpty(cachedProcessName)) return cachedProcessName;

        cachedProcessName = getProcessNameByApi();
        if (!TextUtils.isEmpty(cachedProcessName)) return cachedProcessName;

        cachedProcessName = getProcessNameByReflection();
        if (!TextUtils.isEmpty(cachedProcessName)) return cachedProcessName;

        cachedProcessName = getProcessNameFromProc();
        return cachedProcessName;
    }

    private static String getProcessNameFromProc() {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // Reading stops at the first NUL byte, which ends the first argument in cmdline, or at
            // end of file (-1); ISO-8859-1 maps each byte to one char.
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Throwable e) {
        } finally {
            StreamUtils.closeQuietly(cmdlineReader);
        }
        return null;
    }

    private static String getProcessNameByApi() {
        String currentProcessName = null;
        // Build.VERSION_CODES.P is API 28; older releases skip straight to returning null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                currentProcessName = Application.getProcessName();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return currentProcessName;
    }


    private static String getProcessNameByReflection() {
        String currentProcessName = null;
        try {
            currentProcessName = (String) Reflector.on("android.app.ActivityThread")
                    .call("currentProcessName").get();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return currentProcessName;
    }
}
