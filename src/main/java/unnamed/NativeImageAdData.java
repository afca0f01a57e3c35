package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.IAdListener;

/**
 * The view data of a Baidu feed ad made of images: as the video one, without a video view.
 */
public class NativeImageAdData extends NativeAdDataWrapper {

    public NativeImageAdData(NativeResponse response, IAdListener adListener) {
        super(AdCoreConfig.getContext(), response, adListener);
    }

    @Override
    public View getMediaView() {
        return null;
    }
}
