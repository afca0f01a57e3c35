package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the kernel's /proc and /sys files that the CPU samplers take their numbers from.
 */
final class ProcReader {

    /** The file's lines; empty when it cannot be read. */
    static List<String> lines(String path) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException ignored) {
        }
        return lines;
    }

    /** utime + stime of a process or thread stat file, in clock ticks; -1 when it cannot be read. */
    static long cpuTime(String statPath) {
        List<String> lines = lines(statPath);
        if (lines.isEmpty()) {
            return -1;
        }
        String line = lines.get(0);
        // The name in parentheses may hold spaces; the fields after it start with the state (field 3).
        String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
        return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
    }

    /** The CPU times of all CPUs together from /proc/stat, in clock ticks: user, nice, system, idle, iowait, ... */
    static long[] cpuTimes() {
        return cpuTimes(lines("/proc/stat"));
    }

    /** The same from lines of /proc/stat already read. */
    static long[] cpuTimes(List<String> statLines) {
        for (String line : statLines) {
            if (line.startsWith("cpu ")) {
                String[] fields = line.substring(4).trim().split("\\s+");
                long[] times = new long[fields.length];
                for (int i = 0; i < fields.length; i++) {
                    times[i] = Long.parseLong(fields[i]);
                }
                return times;
            }
        }
        return new long[5];
    }
}
