package unnamed;

import android.content.Context;
import android.os.Debug;

import java.io.File;
import java.io.IOException;

/**
 * The app's heap dumper: the heap goes to a file in the app's files folder, and a dump can be
 * analysed once that file exists.
 */
public class AppHeapDumper implements HeapDumper {
    private final File dumpFile;
    private final MemoryDumpController controller;

    public AppHeapDumper(Context context, MemoryDumpController controller) {
        this.dumpFile = new File(context.getFilesDir(), "heap.hprof");
        this.controller = controller;
    }

    @Override
    public boolean canAnalyse() {
        return dumpFile.exists();
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void dumpHeap() {
        try {
            Debug.dumpHprofData(dumpFile.getPath());
        } catch (IOException e) {
            MemoryLogger.log("dumpHeap failed: " + e);
        } finally {
            controller.finishDump();
        }
    }
}
