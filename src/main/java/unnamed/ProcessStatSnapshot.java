package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The CPU time of the process or of one of its threads at one sample; the process keeps its threads' times since
 * the previous sample, by thread id.
 */
public class ProcessStatSnapshot {
    final long id;
    final long cpuTime;
    private ProcessStatSnapshot previous;
    public final List<LinkedHashMap<Long, Long>> threadTimeMaps = new ArrayList<>();

    public ProcessStatSnapshot() {
        this(0, 0);
    }

    ProcessStatSnapshot(long id, long cpuTime) {
        this.id = id;
        this.cpuTime = cpuTime;
    }

    public void setPrevious(ProcessStatSnapshot previous) {
        this.previous = previous;
    }

    /** CPU time since the previous sample, all of it before the first. */
    public long getDelta() {
        return previous == null ? cpuTime : cpuTime - previous.cpuTime;
    }

    public long getTotalTime() {
        return getDelta();
    }

    public void addThreadStat(ProcessStatSnapshot thread) {
        if (threadTimeMaps.isEmpty()) {
            threadTimeMaps.add(new LinkedHashMap<>());
        }
        threadTimeMaps.get(0).put(thread.id, thread.getDelta());
    }

    @Override
    public String toString() {
        return "{id=" + id + ", cpuTime=" + cpuTime + "}";
    }
}
