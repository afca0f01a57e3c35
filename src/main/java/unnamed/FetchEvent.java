package unnamed;

/**
 * A step of fetching a config by URL on EventBus: 0 started, 1 done (with its data), 2 failed.
 */
public class FetchEvent {
    public final int what;
    public final Object data;

    public FetchEvent(int what) {
        this(what, null);
    }

    public FetchEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }
}
