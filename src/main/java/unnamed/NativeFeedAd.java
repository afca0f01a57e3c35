package unnamed;

import android.app.Activity;
import android.view.View;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.polestar.core.adcore.core.IAdListener;

/**
 * The view data of one Meishu feed ad: its view is made for the activity it shows in.
 */
public class NativeFeedAd extends NativeAdData<RecyclerAdData> {
    private View mediaView;

    public NativeFeedAd(RecyclerAdData adData, IAdListener adListener) {
        super(adData, adListener);
    }

    public void render(Activity activity) {
        mediaView = adData.getAdView(activity);
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    @Override
    public boolean isVideoAd() {
        return adData.getAdPatternType() == 2;
    }
}
