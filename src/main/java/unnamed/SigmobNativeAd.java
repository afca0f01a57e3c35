/*
 * Adapts a Sigmob WindNativeAdData to NativeAdData, mapping the title, description, icon URL,
 * call-to-action text and tag drawable from the SDK object. createMediaView has to run before
 * registerClickViews. It builds the MediaViewLayout and then, based on the ad pattern type, either
 * an ImageView list or the hasVideo flag. registerClickViews binds the click views first, then
 * reads that state to bind the images or the media view. SDK exposure and click events go to
 * notifyAdExposed and notifyAdClicked, and show errors go to the listener.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.polestar.core.adcore.ad.view.media.MediaViewLayout;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.sigmobcore.R;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;

import java.util.ArrayList;
import java.util.List;

public class SigmobNativeAd extends NativeAdData<WindNativeAdData> {

    /**
     * Null until createMediaView sees pattern type 2 or 3. It then holds a single ImageView, which
     * registerClickViews passes to bindImageViews.
     */
    private List<ImageView> imageViews;
    /**
     * Created by createMediaView and returned by getMediaView; it is null before that call.
     */
    private MediaViewLayout mediaViewLayout;

    /**
     * Set to true only when createMediaView sees pattern type 1. registerClickViews dereferences
     * mediaViewLayout only while this is set.
     */
    private boolean hasVideo;

    public SigmobNativeAd(WindNativeAdData windNativeAdData, @Nullable IAdListener listener) {
        super(windNativeAdData, listener);
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    /**
     * Returns the same SDK title as getTitle.
     */
    @Override
    public String getAdTitle() {
        return adData.getTitle();
    }

    @Override
    protected void registerClickViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickable) {
        // The same clickable list is passed for both view arguments, with null for the remaining
        // one. The listener forwards SDK events to this wrapper's notifiers.
        adData.bindViewForInteraction(adContainer, clickable, clickable, null, new NativeADEventListener() {
            @Override
            public void onAdExposed() {
                notifyAdExposed();
            }

            @Override
            public void onAdClicked() {
                notifyAdClicked();
            }

            @Override
            public void onAdError(WindAdError windAdError) {
                // With no listener the error is dropped. An IAdListener2 receives the SDK's code
                // and message as an ErrorInfo, and any other IAdListener gets the no-argument
                // call.
                if(adListener != null){

                    if(adListener instanceof IAdListener2){
                        ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(windAdError.getErrorCode(), windAdError.getMessage()));

                    }else{
                        adListener.onAdShowFailed();
                    }
                }
            }

            // Detail page show and dismiss events are received but produce no callback.
            @Override
            public void onAdDetailShow() {

            }

            @Override
            public void onAdDetailDismiss() {

            }
        });
        // Images are bound only when createMediaView built the ImageView list for an image pattern
        // type.
        if(imageViews != null) {
            adData.bindImageViews(imageViews, 0);
        }
        // For video, the inner group of the MediaViewLayout is bound. Every media callback below
        // is empty, so no video progress reaches the listener.
        if(hasVideo) {
            adData.bindMediaView(mediaViewLayout.getMediaViewLayout(), new WindNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoLoad() {

                }

                @Override
                public void onVideoError(WindAdError windAdError) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }
            });
        }
    }

    @Override
    public boolean isVideoAd() {
        return false;
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public String getActionDescription() {
        return adData.getCTAText();
    }

    @Override
    public View getMediaView() {
        return mediaViewLayout;
    }

    /**
     * No tag strings are supplied; the tag comes as a drawable through getAdTagResId.
     */
    @Override
    public List<String> getAdTags() {
        return null;
    }

    @Override
    public int getAdTagResId() {
        return R.drawable.sceneadsdk_module_sigmob_ad_tag;
    }

    @Override
    public String getPlatformName() {
        // The platform name is produced at runtime by StringDecoder from an encoded literal.
        return com.obraren.game.commongamenew.StringDecoder.decode("dxIGHR8O");
    }

    /**
     * Any exception thrown by the SDK's destroy is swallowed, so release does not propagate it.
     */
    @Override
    public void release() {
        if(adData != null){
            try {
                adData.destroy();
            } catch (Exception e) {
            }

        }
    }


    /**
     * The layout is full width, wraps its content and is centred when placed in a FrameLayout.
     */
    void createMediaView(Activity activity){
        mediaViewLayout = new MediaViewLayout(activity);
        FrameLayout.LayoutParams windowParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        windowParams.gravity = Gravity.CENTER;
        mediaViewLayout.setLayoutParams(windowParams);
        // pattern types 2 and 3 show an image, 1 shows a video
        switch(adData.getAdPatternType()){
            // Case 2 falls through to case 3, so both image types share one branch. Any pattern
            // type other than 1, 2 or 3 leaves imageViews and hasVideo as they were, so no media
            // is bound.
            case 2:

            case 3:
                // A new single-element list replaces any earlier one, and the image fills the
                // inner layout's width.
                ImageView imageView = new ImageView(activity);
                imageViews = new ArrayList<>();
                imageViews.add(imageView);
                mediaViewLayout.getMediaViewLayout().addView(imageView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                hasVideo = false;
                AdLogger2.debug(null, com.obraren.game.commongamenew.StringDecoder.decode("zdnlldTojvPnJwAIAyYGnqTrhOvOi+DkgvT4iN/ygeOvk+baltTbhf7n"));
                break;
            // No child view is added for video; registerClickViews later binds the inner layout as
            // the media view.
            case 1:
                hasVideo = true;
                AdLogger2.debug(null, com.obraren.game.commongamenew.StringDecoder.decode("zdnlldTojvPnJwAIAyYGnqTridf2hcvygvT4iN/ygeOvk+baltTbhf7n"));
                break;

        }

    }

}
