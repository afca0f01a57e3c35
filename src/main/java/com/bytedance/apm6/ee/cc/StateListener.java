/*
 * Keeps this process's entry in the recorder's preferences current. On each foreground or
 * background change it writes "pid,true" or "pid,false" under the process name, which tryAcquire
 * and removeDeadProcesses later parse.
 */
package com.bytedance.apm6.ee.cc;

import unnamed.AppStateListener;
import com.bytedance.apm.common.utility.ProcessUtils;

public final class StateListener implements AppStateListener {
    final ProcessStateRecorder recorder;

    public StateListener(ProcessStateRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onForeground() {
        recorder.preferences.edit().putString(ProcessUtils.getProcessName(), android.os.Process.myPid() + ",true").apply();
    }

    @Override
    public final void onBackground() {
        recorder.preferences.edit().putString(ProcessUtils.getProcessName(), android.os.Process.myPid() + ",false").apply();
    }
}
