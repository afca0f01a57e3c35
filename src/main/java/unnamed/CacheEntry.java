/*
 * Holds an expiry time and a text label of the last lifecycle call. Each lifecycle method only
 * overwrites the label and none checks the current one, so the calls may come in any order.
 */
package unnamed;

/**
 * One entry that EntryDispatcher steers by name: the last step it was given and when it expires.
 */
public class CacheEntry {
    /**
     * Zero until setExpiry is called; nothing here compares it with the clock.
     */
    private long expiry;
    /**
     * A new entry reads "created" until its first lifecycle call.
     */
    private String state = "created";

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getState() {
        return state;
    }

    public void start() { state = "started"; }

    public void resume() { state = "resumed"; }

    public void reset() { state = "reset"; }

    public void flush() { state = "flushed"; }

    public void pause() { state = "paused"; }

    public void suspend() { state = "suspended"; }

    public void stop() { state = "stopped"; }

    public void touch() { state = "touched"; }

    public void commit() { state = "committed"; }

    public void load() { state = "loaded"; }

    public void dispose() { state = "disposed"; }

    public void update() { state = "updated"; }

    public void refresh() { state = "refreshed"; }

    public void expire() { state = "expired"; }

    public void poke() { state = "poked"; }

    public void cancel() { state = "cancelled"; }

    public void unlock() { state = "unlocked"; }
}
