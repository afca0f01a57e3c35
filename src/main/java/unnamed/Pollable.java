package unnamed;

/**
 * A task that polls while the game page is in front; one that polls nothing needs none of these.
 */
public interface Pollable {
    default void start() {
    }

    default void stop() {
    }

    default void onPause() {
    }

    default void onResume() {
    }
}
