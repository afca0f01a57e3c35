/*
 * Process-wide holder of the heap dumper, the scheduled check future and the flags DumpCheckTask
 * reads to decide whether a dump may start.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public class MemoryDumpController {

    public HeapDumper dumper;
    public ScheduledFuture<?> checkFuture;
    public volatile boolean checkCancelled = false;
    public volatile boolean pendingDump = false;

    private static volatile MemoryDumpController instance;

    private MemoryDumpController() {

    }

    public static MemoryDumpController getInstance() {

        // Double-checked locking; instance is volatile so a thread that skips the lock sees a
        // fully built object.
        if (instance == null) {
            synchronized (MemoryDumpController.class) {
                if (instance == null) {
                    instance = new MemoryDumpController();
                }
            }
        }

        return instance;
    }

    /**
     * Set by DumpCheckTask when a dump begins and cleared by finishDump.
     */
    volatile boolean dumping = false;

    public final void finishDump() {

        MemoryLogger.log("finish dumpHeap");
        this.dumping = false;
    }
}
