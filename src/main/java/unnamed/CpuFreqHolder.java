/*
 * Builds one sample from a single read of /proc/stat: totalTime is the sum of every value
 * ProcReader.cpuTimes returns for those lines, and each per-CPU line adds that CPU's
 * frequency-to-time map to freqTimes, in /proc/stat order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Samples each CPU's time per frequency from /sys (where the kernel gives it) and the CPU time from /proc/stat.
 */
public class CpuFreqHolder {
    public CpuFreqSnapshot get() {
        CpuFreqSnapshot snapshot = new CpuFreqSnapshot();
        List<String> stat = ProcReader.lines("/proc/stat");
        for (long time : ProcReader.cpuTimes(stat)) {
            snapshot.totalTime += time;
        }
        for (String line : stat) {
            // The pattern needs digits after "cpu", so the aggregate "cpu " line is skipped; for
            // "cpu3 ...", substring(3, first space) gives 3.
            if (line.matches("cpu\\d+ .*")) {
                int cpu = Integer.parseInt(line.substring(3, line.indexOf(' ')));
                LinkedHashMap<Long, Long> times = new LinkedHashMap<>();
                for (String state : ProcReader.lines("/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/stats/time_in_state")) {
                    String[] parts = state.trim().split("\\s+");
                    times.put(Long.parseLong(parts[0]), Long.parseLong(parts[1]));
                }
                snapshot.freqTimes.add(times);
                snapshot.freqSampleCount++;
            }
        }
        return snapshot;
    }
}
