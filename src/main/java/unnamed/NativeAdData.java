package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.polestar.core.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The view data of one self-render native ad of an ad SDK: its texts, images and media view, the views that
 * take its clicks, and its show and click reported to the ad's listener.
 */
public abstract class NativeAdData<T> {
    protected final T adData;
    protected IAdListener adListener;
    protected List<String> imageUrls;

    public NativeAdData(T adData, IAdListener adListener) {
        this.adData = adData;
        this.adListener = adListener;
    }

    /** The listener that hears the ad's show and clicks from now on. */
    public void setAdShowListener(IAdListener adShowListener) {
        this.adListener = adShowListener;
    }

    /** Registers the views that take the ad's clicks. */
    protected void registerClickViews(ViewGroup nativeAdContainer, List<View> clickViews) {
    }

    protected void registerClickView(ViewGroup nativeAdContainer, View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        registerClickViews(nativeAdContainer, views);
    }

    public void notifyAdExposed() {
        onExposure();
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    protected void notifyAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public void onExposure() {
    }

    public String getPlatformName() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getAdTitle() {
        return getTitle();
    }

    public String getDescription() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getAdSource() {
        return null;
    }

    public String getBrandName() {
        return null;
    }

    public String getLogoUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<String> getAdTags() {
        return null;
    }

    /** The text of the ad's button. */
    public String getActionDescription() {
        return null;
    }

    public boolean isDownloadType() {
        return false;
    }

    public boolean isVideoAd() {
        return false;
    }

    /** The drawable of the ad's tag. */
    public int getAdTagResId() {
        return 0;
    }

    /** The view that plays the ad's video or shows its image. */
    public View getMediaView() {
        return null;
    }

    public void release() {
    }
}
