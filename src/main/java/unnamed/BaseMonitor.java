package unnamed;

import com.bytedance.apm.core.ActivityLifeObserver;

/**
 * A monitor that collects on each round: whether collection is on, and whether it goes on while the app is in
 * the background.
 */
public abstract class BaseMonitor {
    protected volatile boolean collectEnabled;
    protected volatile boolean collectInBackground;
    protected volatile boolean isBackground;

    public void setCollectEnabled(boolean collectEnabled) {
        this.collectEnabled = collectEnabled;
    }

    public void setCollectInBackground(boolean collectInBackground) {
        this.collectInBackground = collectInBackground;
    }

    /** One round of collection: the app's state is read first. */
    public void onCollect() {
        isBackground = !ActivityLifeObserver.getInstance().isForeground();
    }
}
