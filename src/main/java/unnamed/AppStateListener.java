package unnamed;

/**
 * Told when the app comes to the foreground and goes to the background.
 */
public interface AppStateListener {
    void onForeground();

    void onBackground();

    /** Reports the current state; nothing for a listener that only follows the changes. */
    default void scheduleReport() {
    }
}
