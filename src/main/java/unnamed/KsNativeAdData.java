/*
 * Adapts a Kuaishou KsNativeAd to the NativeAdData base, exposing its text, icon, images, video
 * view and interaction type through the base getters. Click and exposure reporting flow from the
 * SDK's AdInteractionListener, registered in registerClickViews, into the inherited
 * notifyAdClicked and notifyAdExposed. registerClickView funnels into the same path when a
 * reflective lookup on NativeAdData fails. Getters read the wrapped adData directly, except
 * getImageUrls, which builds its list once into the inherited imageUrls field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.kuaishoucore.R;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdData extends NativeAdData<KsNativeAd> {
    public KsNativeAdData(KsNativeAd ad, IAdListener adListener) {
        super(ad, adListener);
    }


    @Override
    public String getPlatformName() {
long startMillis = System.currentTimeMillis();
try {
         return StringDecoder.decode("");

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    @Override
    protected void registerClickViews(@NonNull ViewGroup nativeAdContainer, @NonNull List<View> clickViews) {
long startMillis = System.currentTimeMillis();
try {

        // Nothing is registered when the ad is null or there are no click views, so no click or
        // show callbacks will fire.
        if (adData != null && clickViews != null && clickViews.size() > 0) {
            // Despite @NonNull, a null container is tolerated: the first click view is used if it
            // is a ViewGroup, otherwise its parent; with no parent the container stays null.
            if (nativeAdContainer == null) {
                View firstChild = clickViews.get(0);
                ViewGroup parent = null;
                if (firstChild instanceof ViewGroup) {
                    parent = (ViewGroup) firstChild;
                } else if (firstChild.getParent() != null) {
                    parent = (ViewGroup) firstChild.getParent();
                }
                nativeAdContainer = parent;
            }
            // The anonymous listener maps the SDK's click and show events onto the base class
            // notifications; the download dialog hooks return false or do nothing.
            adData.registerViewForInteraction(nativeAdContainer, clickViews, new KsNativeAd.AdInteractionListener() {

                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    notifyAdClicked();
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    notifyAdExposed();
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }
            });
        }

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    @Override
    protected void registerClickView(@NonNull ViewGroup nativeAdContainer, @NonNull View view) {
long startMillis = System.currentTimeMillis();
try {

        boolean isExsit = false;
        try {
            // getDeclaredMethod only sees methods declared on NativeAdData itself, not inherited
            // ones, and only with a ViewGroup and List parameter pair.
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            isExsit = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup succeeds this method registers nothing; only after NoSuchMethodException
        // does it warn and register the single view as a one-element list through
        // registerClickViews.
        if (!isExsit) {
            AdLogger2.warn(null, StringDecoder.decode(""));
            List<View> viewList = new ArrayList<>();
            viewList.add(view);
            registerClickViews(nativeAdContainer, viewList);
        }

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    @Override
    public String getActionDescription() {
long startMillis = System.currentTimeMillis();
try {

        String result = adData.getActionDescription();
        // A null or empty SDK label falls back to a decoded default.
        if (TextUtils.isEmpty(result)) {
            result = StringDecoder.decode("");
        }
        return result;

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    @Override
    public boolean isDownloadType() {
long startMillis = System.currentTimeMillis();
try {

        // Only interaction type 1 counts as a download ad; any other value returns false.
        return adData.getInteractionType() == 1;

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    @Override
    public int getAdTagResId() {
long startMillis = System.currentTimeMillis();
try {
         // The tag image comes from the kuaishoucore module's R class, not the app's.
         return R.drawable.sceneadsdk_kuaishow_ks_ad_tag;

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    @Override
    public String getIconUrl() {
long startMillis = System.currentTimeMillis();
try {
         return adData.getAppIconUrl();

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    /**
     * Does nothing; exposure is reported from the onAdShow callback set up in registerClickViews.
     */
    @Override
    public void onExposure() {
long startMillis = System.currentTimeMillis();
try {



        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    /**
     * Gives callers the raw SDK object for calls this wrapper does not cover.
     */
    public KsNativeAd getNativeAd() {
long startMillis = System.currentTimeMillis();
try {
         return adData;

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    @Override
    public View getMediaView() {
long startMillis = System.currentTimeMillis();
try {

        // A new config with sound off is built on each call, and the video view is requested with
        // the context held by AdCoreConfig.
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);
        return adData.getVideoView(AdCoreConfig.getContext(), videoPlayConfig);

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    @Override
    public String getAppName() {
long startMillis = System.currentTimeMillis();
try {
         return adData.getAppName();

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    @Override
    public String getDescription() {
long startMillis = System.currentTimeMillis();
try {
         return adData.getAdDescription();

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }


    @Override
    public List<String> getImageUrls() {
long startMillis = System.currentTimeMillis();
try {

        // Built once: later calls return the same list even if the ad's images change, and a null
        // image list from the SDK leaves it empty.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<KsImage> imageList = adData.getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }
        return imageUrls;

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }

    @Override
    public String getAdSource() {
long startMillis = System.currentTimeMillis();
try {
         return adData.getAdSource();

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447172455L) {
System.out.println(endMillis - startMillis + "");
}}
    }
}
