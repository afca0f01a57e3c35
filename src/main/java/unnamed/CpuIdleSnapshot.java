package unnamed;

/**
 * The idle time of all CPUs (idle and waiting for I/O) at a sample, and the idle time since the previous one.
 */
public class CpuIdleSnapshot {
    long idle;
    CpuIdleSnapshot previous;
    public long idleTime;

    public void setPrevious(CpuIdleSnapshot previous) {
        this.previous = previous;
    }

    public void calcDelta(CpuIdleSnapshot last) {
        idleTime = last == null ? idle : idle - last.idle;
    }

    @Override
    public String toString() {
        return "{idle=" + idle + ", idleTime=" + idleTime + "}";
    }
}
