package unnamed;

/**
 * The task when no anti-addiction mode applies: nothing to poll.
 */
class DefaultAddictionTask implements Pollable {
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
