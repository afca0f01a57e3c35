package unnamed;

/**
 * Reports each change of the app between foreground and background, with how long the app was in the state it left.
 */
public final class AppForegroundTracker extends ForegroundTracker {
    public static final AppForegroundTracker INSTANCE = new AppForegroundTracker();
    private long lastChange = System.currentTimeMillis();

    private AppForegroundTracker() {
        super("app");
    }

    @Override
    protected synchronized void doReport() {
        long now = System.currentTimeMillis();
        report(foreground, now - lastChange);
        lastChange = now;
    }
}
