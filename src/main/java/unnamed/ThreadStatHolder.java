package unnamed;

/**
 * Samples one thread's CPU time.
 */
public class ThreadStatHolder {
    private final long tid;

    public ThreadStatHolder(long tid) {
        this.tid = tid;
    }

    /** null once the thread is gone. */
    public ThreadStatSnapshot get() {
        long cpuTime = ProcReader.cpuTime("/proc/self/task/" + tid + "/stat");
        return cpuTime < 0 ? null : new ThreadStatSnapshot(tid, cpuTime);
    }
}
