package unnamed;

/**
 * The log of the memory monitor.
 */
public class MemoryLogger {
    private static final String TAG = "Memory";

    public static void log(String msg) {
        Logger.debug(TAG, msg);
    }
}
