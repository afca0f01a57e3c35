/*
 * Wraps an IAdListener and forwards each of its six ad events to it unchanged, keeping the
 * AdLoader the ad came from alongside; a subclass can override a callback to add its own work
 * around the forwarding.
 */
package unnamed;

import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.core.IAdListener;

/**
 * Passes an ad's events on to its listener; a worker overrides onAdShowed to act when its ad is on screen.
 */
public class AdShowListener implements IAdListener {
    /**
     * May be null; each callback then does nothing rather than throwing.
     */
    private final IAdListener listener;
    private final AdLoader loader;

    public AdShowListener(IAdListener listener, AdLoader loader) {
        this.listener = listener;
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) {
            listener.onAdFailed(msg);
        }
    }

    @Override
    public void onAdShowed() {
        // A subclass that overrides this must call super, or the wrapped listener never hears that
        // the ad was shown.
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    @Override
    public void onAdShowFailed() {
        if (listener != null) {
            listener.onAdShowFailed();
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
