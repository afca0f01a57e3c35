/*
 * This singleton keeps a cross-process table in shared preferences. Each key is a process name and
 * each value is "pid,isForeground". A listener rewrites this process's entry on every foreground
 * or background change. A scheduled cleanup task calls removeDeadProcesses to drop stale entries.
 * tryAcquire reports whether this or any recorded process is in the foreground. The constructor
 * wires the listener and the task into the recorder, so both start as soon as the Holder first
 * loads.
 */
package com.bytedance.apm6.ee.cc;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.apm.common.utility.ProcessUtils;
import com.bytedance.apm.core.ActivityLifeObserver;
import com.bytedance.apm6.task.Task;
import com.bytedance.apm6.task.TaskRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppContext;
import unnamed.SamplerConfig;
import unnamed.SamplerConfigFactory;

public final class ProcessStateRecorder {
    public ActivityLifeObserver stateTracker;
    public StateCache cache;
    public SharedPreferences preferences;
    public StateWatcher watcher;
    Task scheduledTask;
    public AtomicBoolean initialized = new AtomicBoolean(false);
    private SamplerConfig storage;

    public static final class Holder {
        private static final ProcessStateRecorder INSTANCE = new ProcessStateRecorder();

        public static ProcessStateRecorder getInstance() {
            return INSTANCE;
        }
    }

    /**
     * If config creation throws, the error is swallowed and storage stays null when it is handed
     * to StateCache and StateWatcher.
     */
    private ProcessStateRecorder() {
        try {
            this.storage = SamplerConfigFactory.create(AppContext.getContext());
        } catch (Throwable ignored) {
        }
        cache = new StateCache(storage);
        watcher = new StateWatcher(cache, storage);
        preferences = AppContext.getContext().getSharedPreferences("apm_process_state", Context.MODE_PRIVATE);
        stateTracker = ActivityLifeObserver.getInstance();
        // The listener and the cleanup task both reach back into this recorder's preferences, so
        // they are created after preferences is assigned.
        stateTracker.addAppStateListener(new StateListener(this));
        scheduledTask = new CleanupTask(this);
        TaskRunner.schedule(scheduledTask);
    }

    // An entry stays only while its pid still runs under the process name its key ends with.
    public final void removeDeadProcesses() {
        Map<String, ?> all = this.preferences.getAll();
        if (all != null) {
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                try {
                    String key = entry.getKey();
                    // A value like "1234,true" yields pid "1234", which is then read from
                    // /proc/1234/stat.
                    String pid = ((String) entry.getValue()).split(",")[0];
                    File file = new File("/proc/" + pid + "/stat");
                    BufferedReader bufferedReader = null;
                    // If the stat file can't be read, this stays empty and the entry is removed as
                    // dead.
                    String statLine = "";
                    try {
                        bufferedReader = new BufferedReader(new FileReader(file.getPath()), 100);
                        statLine = bufferedReader.readLine();
                    } catch (Throwable e) {
                        if (bufferedReader != null) {
                            bufferedReader.close();
                            bufferedReader = null;
                        }
                    }
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                    if (statLine.isEmpty()) {
                        this.preferences.edit().remove(key).apply();
                    } else {
                        // A stat line starts like "1234 (name) S ...", so field 1 is the process
                        // name wrapped in parentheses.
                        String processName = statLine.split(" ")[1];
                        // Stripping the parentheses turns "(name)" into "name". The entry is kept
                        // only if its key ends with that text. A pid reused by another process
                        // therefore gets its entry dropped.
                        if (!key.endsWith(processName.substring(1, processName.length() - 1))) {
                            this.preferences.edit().remove(key).apply();
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Returns true if this process is in the foreground, or if any stored entry has the flag
     * "true". A foreground process records itself first.
     */
    public final boolean tryAcquire() {
        if (stateTracker.isForeground()) {
            this.preferences.edit().putString(ProcessUtils.getProcessName(), android.os.Process.myPid() + "," + stateTracker.isForeground()).apply();
            return true;
        }
        Map<String, ?> all = this.preferences.getAll();
        boolean isOthersExist = false;
        if (all != null) {
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                try {
                    // For "1234,false", index 1 is "false", so the entry doesn't count. A value
                    // without a comma throws, and the entry is ignored.
                    if (((String) entry.getValue()).split(",")[1].equals("true")) {
                        isOthersExist = true;
                        break;
                    }
                } catch (Throwable e) {
                }
            }
        }
        // The foreground state is read again here, so a switch to the foreground during the scan
        // still returns true.
        return isOthersExist || stateTracker.isForeground();
    }
}
