package unnamed;

/**
 * Which parts of the performance sampling are switched on.
 */
public class FeatureFlags {
    public boolean processEnabled;
    public boolean cpuEnabled;
    public boolean cpuFreqEnabled;
    public boolean cpuIdleEnabled;
    public boolean threadEnabled;
}
