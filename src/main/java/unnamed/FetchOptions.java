/*
 * Plain options holder for a fetch: three behaviour flags plus a timeout in milliseconds, set once
 * through the constructor, with a nested Builder that only carries default values.
 */
package unnamed;

@SuppressWarnings("unused")
public final class FetchOptions {
    private boolean forceRefresh;

    private boolean allowCache;

    private boolean skipNetwork;

    public long timeoutMillis;

    public FetchOptions(boolean forceRefresh, boolean allowCache, boolean skipNetwork, long timeoutMillis) {
        this.forceRefresh = forceRefresh;
        this.allowCache = allowCache;
        this.skipNetwork = skipNetwork;
        this.timeoutMillis = timeoutMillis;
    }

    public static final class Builder {
        // defaults
        public boolean forceRefresh = false;
        public boolean allowCache = false;
        public boolean skipNetwork = false;
        /**
         * Defaults leave all three flags off and set a three-second timeout.
         */
        public long timeoutMillis = 3000L;
    }
}
