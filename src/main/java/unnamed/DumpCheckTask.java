/*
 * Periodic memory check against the shared MemoryDumpController: once the dumper can analyse, it
 * cancels the scheduled check, and otherwise it starts a heap dump when memory usage reaches
 * config.c.
 */
package unnamed;

public final class DumpCheckTask implements Runnable {

    final MemoryDumpController controller;
    final com.bytedance.memory.aa.a config;

    public DumpCheckTask(MemoryDumpController memoryDumpController, com.bytedance.memory.aa.a config) {

        this.controller = memoryDumpController;
        this.config = config;
    }

    @Override
    public final void run() {

        boolean canAnalyse = controller.dumper.canAnalyse();
        if (canAnalyse && controller.checkFuture != null && !controller.checkFuture.isCancelled()) {
            MemoryLogger.log("canAnalyse, so cancel check");
            // cancel(false) lets a check already running finish; checkCancelled records that the
            // schedule was stopped.
            controller.checkFuture.cancel(false);
            controller.checkCancelled = true;
        }
        if (canAnalyse || controller.dumping || controller.pendingDump || controller.dumper.isBlocked()) {
            return;
        }
        if (SystemUtils.getMemoryUsagePercent() >= this.config.c) {
            // dumping is set before dumpHeap, so a check that runs meanwhile returns at the guard
            // above until finishDump clears it.
            controller.dumping = true;
            controller.dumper.dumpHeap();
            MemoryLogger.log("begin dumpHeap");
        }
    }
}
