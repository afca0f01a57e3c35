/*
 * Mutable record of an event name, its cache time and its upload time.
 */
package unnamed;

public final class StatEntry {

    public String eventName;

    public long cacheTime;

    public long uploadTime;

    public StatEntry(long cachedTime) {
        this.cacheTime = cachedTime;
    }
}
