package unnamed;

import android.os.Process;

/**
 * Samples the CPU time of this process, or of one of its threads.
 */
public class ProcessStatHolder {
    private final long id;
    private final String path;

    public ProcessStatHolder() {
        this.id = Process.myPid();
        this.path = "/proc/self/stat";
    }

    public ProcessStatHolder(int tid) {
        this.id = tid;
        this.path = "/proc/self/task/" + tid + "/stat";
    }

    /** null once the process or thread is gone. */
    public ProcessStatSnapshot get() {
        long cpuTime = ProcReader.cpuTime(path);
        return cpuTime < 0 ? null : new ProcessStatSnapshot(id, cpuTime);
    }
}
