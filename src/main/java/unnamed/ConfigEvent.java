package unnamed;

/**
 * A step of the remote config fetch on EventBus: 10 started, 11 failed, 12 done.
 */
public class ConfigEvent {
    public final int what;

    public ConfigEvent(int what) {
        this.what = what;
    }
}
