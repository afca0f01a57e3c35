package unnamed;

/**
 * Samples the idle time of all CPUs from /proc/stat.
 */
public class CpuIdleHolder {
    public CpuIdleSnapshot get() {
        long[] times = ProcReader.cpuTimes();
        CpuIdleSnapshot snapshot = new CpuIdleSnapshot();
        snapshot.idle = times[3] + times[4];
        return snapshot;
    }
}
