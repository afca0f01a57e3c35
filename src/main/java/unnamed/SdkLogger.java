/*
 * Process-wide logger that forwards calls to a delegate chosen once at construction:
 * LocalLogChannel in the main process, RemoteLogChannel in any other.
 */
package unnamed;

public final class SdkLogger implements LogChannel {
    private volatile boolean started = false;
    private volatile boolean running = false;

    private LogChannel delegate;

    private boolean lastFlagOne = false;
    private boolean lastFlagTwo = false;

    private SdkLogger() {
        if (ProcessHelper.isMainProcess()) {
            this.delegate = new LocalLogChannel();
        } else {
            this.delegate = new RemoteLogChannel();
        }
    }

    @Override
    public final void logWithFlag(String message, boolean flag) {
        // Logging calls are synchronized on this instance so the delegate handles one call at a
        // time.
        synchronized (this) {
            this.delegate.logWithFlag(message, flag);
        }
    }

    @Override
    public final void setState(boolean flagOne, boolean flagTwo) {
        // The latest flags are always recorded, but only the first setState call reaches the
        // delegate; later calls only update these fields.
        this.lastFlagOne = flagOne;
        this.lastFlagTwo = flagTwo;
        if (!this.started) {
            this.started = true;
            this.delegate.setState(flagOne, flagTwo);
        }

    }

    @Override
    public final void report(com.bytedance.apm.ll.dd.ee.ReportData data) {
        synchronized (this) {
            this.delegate.report(data);
        }
    }

    @Override
    public final void log(String message) {
        synchronized (this) {
            this.delegate.log(message);
        }
    }

    /**
     * The nested holder creates the single instance lazily and thread-safely on the first
     * getInstance call, through class initialization.
     */
    public static final class Holder {
        private static final SdkLogger INSTANCE = new SdkLogger();

        public static SdkLogger getInstance() {
            return INSTANCE;
        }
    }
}
