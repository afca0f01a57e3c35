package unnamed;

/**
 * Cleans a log directory on a thread of its own.
 */
final class LogCleanTask implements Runnable {
    private final LogCleaner cleaner;

    LogCleanTask(LogCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public void run() {
        cleaner.clean();
    }
}
