package unnamed;

/**
 * A task that polls while the game page is in front.
 */
public interface Pollable {
    void start();

    void stop();

    void onPause();

    void onResume();
}
