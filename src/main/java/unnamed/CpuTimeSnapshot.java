package unnamed;

/**
 * The CPU time of all CPUs at a sample, with the CPU and wall time that passed since the previous sample.
 */
public class CpuTimeSnapshot {
    long total;
    long idle;
    CpuTimeSnapshot previous;
    long cpuTime;
    long wallTime;

    public void setPrevious(CpuTimeSnapshot previous) {
        this.previous = previous;
    }

    public void setCpuTime(long cpuTime) {
        this.cpuTime = cpuTime;
    }

    public void setWallTime(long wallTime) {
        this.wallTime = wallTime;
    }
}
