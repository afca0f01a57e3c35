/*
 * Installs a single printer on the main looper and turns its dispatch log lines into start and end
 * calls on the registered holders. init acts only once, and register may come before or after it.
 */
package unnamed;

import android.os.Looper;
import android.util.Printer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the main looper's messages through its log printer and tells each active holder when a message's dispatch
 * starts and ends.
 */
public final class LooperMonitor {
    /**
     * Copy-on-write, so register can add from any thread while the main thread iterates in
     * println.
     */
    private static final List<FlagHolder> holders = new CopyOnWriteArrayList<>();
    private static boolean installed;

    public static synchronized void init() {
        // Repeat calls return here, so only the first init sets the printer.
        if (installed) {
            return;
        }
        installed = true;
        Looper.getMainLooper().setMessageLogging(new Printer() {
            @Override
            public void println(String line) {
                boolean start = line.startsWith(">>>>> Dispatching");
                boolean end = !start && line.startsWith("<<<<< Finished");
                for (FlagHolder holder : holders) {
                    if (start && holder.isActive()) {
                        holder.dispatchStart(line);
                    } else if (end && holder.active) {
                        holder.dispatchEnd();
                    }
                }
            }
        });
    }

    public static void register(FlagHolder holder) {
        holders.add(holder);
    }
}
