package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The time each CPU spent at each frequency (frequency to time, a map per CPU) and the CPU time of all CPUs at a
 * sample; the sampler fills in the changes since the previous sample and the CPU usage.
 */
public class CpuFreqSnapshot {
    public final List<LinkedHashMap<Long, Long>> freqTimes = new ArrayList<>();
    public final List<LinkedHashMap<Long, Long>> freqDeltas = new ArrayList<>();
    long totalTime;
    public long cpuDelta;
    public long baseCpuTime;
    /** The number of CPUs sampled. */
    public long freqSampleCount;
    public double cpuUsage;

    public long getTotalTime() {
        return totalTime;
    }

    @Override
    public String toString() {
        return "{cpuDelta=" + cpuDelta + ", cpuUsage=" + cpuUsage + ", freqDeltas=" + freqDeltas + "}";
    }
}
