package unnamed;

import com.polestar.core.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

// The stats taken from the cache for upload, in the order they were taken.
final class StatBuffer {

    final List<Stat> stats = new ArrayList<>();

    StatBuffer(StatContext context) {
    }

    synchronized void addAll(List<Stat> list) {
        stats.addAll(list);
    }
}
