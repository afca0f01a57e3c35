package unnamed;

/**
 * One thread's CPU time at a sample, with the CPU and wall time that passed since the previous sample.
 */
public class ThreadStatSnapshot extends ProcessStatSnapshot {
    long windowCpuTime;
    long wallTime;

    ThreadStatSnapshot(long tid, long cpuTime) {
        super(tid, cpuTime);
    }

    public void setCpuTime(long cpuTime) {
        this.windowCpuTime = cpuTime;
    }

    public void setWallTime(long wallTime) {
        this.wallTime = wallTime;
    }

    @Override
    public String toString() {
        return "{tid=" + id + ", delta=" + getDelta() + ", cpu=" + windowCpuTime + ", wall=" + wallTime + "}";
    }
}
