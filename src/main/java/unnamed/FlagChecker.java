/*
 * Every query takes a flag name; isBlockedWith also takes a piece of text.
 */
package unnamed;

/**
 * Answers for named feature flags.
 */
public interface FlagChecker {
    boolean isSupported(String name);

    boolean isEnabled(String name);

    boolean isAllowed(String name);

    boolean isBlocked(String name);

    boolean isTrackable(String name);

    boolean isBlockedWith(String name, String text);
}
