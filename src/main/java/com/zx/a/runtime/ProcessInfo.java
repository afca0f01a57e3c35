/*
 * Records data for the running process: start time, a random id, and a restart count kept in
 * storage key 24 so it grows across launches.
 */
package com.zx.a.runtime;

import android.text.TextUtils;

import java.util.UUID;

/**
 * 记录进程的主要信息
 */
public class ProcessInfo {

    public static final class Holder {
        public static final ProcessInfo INSTANCE = new ProcessInfo();
    }

    public long startTime;
    public String uuid;
    public int restartCount;

    /**
     * 记录进程启动的时间和ID
     */
    public void recordProcessStart() {
        try {
            startTime = System.currentTimeMillis();
            // A UUID string has 36 characters with four hyphens, so the id is 32 hex characters.
            uuid = UUID.randomUUID().toString().replaceAll("-", "");
            String value = SdkContext.Holder.INSTANCE.storage.get(24);
            // An empty stored value leaves the field as is (0 on first call), so the first launch
            // saves 1; a stored "4" becomes 5.
            if (!TextUtils.isEmpty(value)) {
                // A non-numeric value throws, and the catch below then skips saving the count,
                // though time and id are already set.
                restartCount = Integer.parseInt(value);
            }
            restartCount++;
            SdkContext.Holder.INSTANCE.storage.put(24, String.valueOf(restartCount), true);
            ZxLog.logVerbose("process start pts:" + startTime + ", pid:" + uuid + ", rc:" + restartCount);
        } catch (Throwable e) {
            ZxLog.logError(e);
        }
    }
}
