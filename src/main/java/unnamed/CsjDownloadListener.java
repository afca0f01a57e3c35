package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Listens to the app download that a CSJ ad of this loader starts.
 */
public class CsjDownloadListener implements TTAppDownloadListener {
    private final CsjBiddingLoader loader;

    public CsjDownloadListener(CsjBiddingLoader loader) {
        this.loader = loader;
    }
}
