package unnamed;

import java.util.List;

/**
 * The app's one ad load limiter, a sliding window.
 */
public final class CallTarget extends SlidingWindowRateLimiter {
    private static final CallTarget INSTANCE = new CallTarget();

    public static CallTarget getInstance() {
        return INSTANCE;
    }

    /** A new rule: its window in seconds and the loads it allows; its kind and labels are not read. */
    public void updateLabels(int windowSeconds, int maxCount, int type, List<String> labels) {
        configure(windowSeconds, maxCount);
    }
}
