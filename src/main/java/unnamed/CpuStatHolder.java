package unnamed;

/**
 * Samples the CPU time of all CPUs from /proc/stat.
 */
public class CpuStatHolder {
    public CpuTimeSnapshot get() {
        long[] times = ProcReader.cpuTimes();
        CpuTimeSnapshot snapshot = new CpuTimeSnapshot();
        for (long time : times) {
            snapshot.total += time;
        }
        snapshot.idle = times[3];
        return snapshot;
    }
}
