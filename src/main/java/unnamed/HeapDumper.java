package unnamed;

/**
 * Takes a heap dump when memory use runs high, and says when a dump is ready for analysis or dumping is blocked.
 */
public interface HeapDumper {
    boolean canAnalyse();

    boolean isBlocked();

    void dumpHeap();
}
