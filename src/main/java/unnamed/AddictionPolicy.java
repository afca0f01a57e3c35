package unnamed;

/**
 * What the host does when an anti-addiction check trips.
 */
public interface AddictionPolicy {
    void onLimitExceeded();

    void reportAtNight();

    void reportUnderLimit();

    void reportOverLimit();
}
