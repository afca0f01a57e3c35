package unnamed;

/**
 * Decides whether an ad may load: 0 lets it, another value is the reason it may not.
 */
public interface AdLoadLimiter {
    int acquire(String slotId, String sceneSpace, String ruleGroupId, boolean commercial, boolean reject);

    /** A load has started and counts until it is confirmed. */
    void markPending(String slotId, String sceneSpace, String ruleGroupId);

    /** A started load has ended, whatever its result. */
    void confirmPending(String slotId, String sceneSpace, String ruleGroupId, int resultType, String errorMessage);
}
