package com.bytedance.apm6.log;

import android.util.Log;

import com.bytedance.apm6.dd.cc.FileStorage;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Keeps the APM's error logs in a file, one line each with the stack of its error.
 */
public final class LogRecorder {
    public static synchronized void record(String tag, String msg, Throwable throwable) {
        try (FileWriter writer = new FileWriter(new File(FileStorage.getDirectory(), "error_log.txt"), true)) {
            writer.write(System.currentTimeMillis() + " " + tag + " " + msg
                    + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)) + "\n");
        } catch (IOException ignored) {
        }
    }
}
