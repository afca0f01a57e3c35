package unnamed;

/**
 * Whether {@link Logger}'s Android sink writes to logcat.
 */
public class LogSwitch {
    private static final boolean ENABLED = true;

    public static boolean isEnabled() {
        return ENABLED;
    }
}
