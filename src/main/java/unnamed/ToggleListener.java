package unnamed;

/**
 * Listener for toggle events.
 */
public interface ToggleListener {
    void onToggle(boolean enabled, boolean flag);
}
