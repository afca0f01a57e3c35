/*
 * Adapts a Baidu NativeResponse to the NativeAdData base class. Title, description, icon, images,
 * brand, logo and action text are read from the response held in adData. registerClickViews hooks
 * the SDK's interaction listener so that exposure and click events reach the base class through
 * notifyAdExposed and notifyAdClicked; registerClickView can route a single view into that same
 * path. getMediaView and getImageUrls build their results on the first call and cache them in
 * fields, so later calls return the same objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdDataWrapper extends NativeAdData<NativeResponse> {
    /**
     * Kept only so that getMediaView can create the XNativeView.
     */
    private Context context;

    /**
     * Media view that is created and rendered on the first getMediaView call and then reused.
     */
    private XNativeView nativeView;

    /**
     * The response and listener go to the base class; the context is stored for building the media
     * view later.
     */
    public NativeAdDataWrapper(Context context, NativeResponse response,
                               IAdListener adListener) {
        super(response, adListener);
        this.context = context;
    }

    /**
     * Returns a fixed label from StringDecoder; the response plays no part in the result.
     */
    @Override
    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        try {
            return com.obraren.game.commongamenew.StringDecoder.decode("");
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * Does nothing when adData is null or the list is null or empty. Otherwise it picks a
     * container and passes the same clickable list to the SDK in both view-list positions, with a
     * listener that forwards exposure and click events.
     */
    @Override
    protected void registerClickViews(@NonNull ViewGroup parentView, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        try {
            if (adData != null && clickableViews != null && clickableViews.size() > 0) {
                ViewGroup container = parentView;
                // Fallback for a null parentView, despite the @NonNull annotation: use the first
                // clickable view if it is itself a ViewGroup, otherwise its parent, otherwise
                // null.
                if (container == null) {
                    View hostView = clickableViews.get(0);
                    if (hostView instanceof ViewGroup) {
                        container = (ViewGroup) hostView;
                    } else if (hostView.getParent() != null) {
                        container = (ViewGroup) hostView.getParent();
                    } else {
                        container = null;
                    }
                }
                // container is reassigned above, so it is copied into a final local that the
                // anonymous listener can capture for impression recording.
                final ViewGroup clickView = container;
                adData.registerViewForInteraction(container, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                    // On exposure, the impression is logged and recorded against the chosen
                    // container, and then the base class is notified so that its listener sees the
                    // exposure.
                    @Override
                    public void onADExposed() {
                        long callbackStartTime = System.currentTimeMillis();
                        try {
                            AdLogger2.debug(null, com.obraren.game.commongamenew.StringDecoder.decode(""));
                            adData.recordImpression(clickView);
                            notifyAdExposed();
                        } finally {
                            if (System.currentTimeMillis() - callbackStartTime > 1685447174300L) {
                                System.out.println(System.currentTimeMillis() - callbackStartTime + "");
                            }
                        }
                    }

                    // Of the listener callbacks, only exposure and click are forwarded to the base
                    // class; exposure failure, union clicks and status changes are dropped.
                    @Override
                    public void onADExposureFailed(int errorCode) {
                        long callbackStartTime = System.currentTimeMillis();
                        if (System.currentTimeMillis() - callbackStartTime > 1685447174300L) {
                            System.out.println(System.currentTimeMillis() - callbackStartTime + "");
                        }
                    }

                    // A click is logged and then reported through notifyAdClicked.
                    @Override
                    public void onAdClick() {
                        long callbackStartTime = System.currentTimeMillis();
                        try {
                            AdLogger2.debug(null, com.obraren.game.commongamenew.StringDecoder.decode(""));
                            notifyAdClicked();
                        } finally {
                            if (System.currentTimeMillis() - callbackStartTime > 1685447174300L) {
                                System.out.println(System.currentTimeMillis() - callbackStartTime + "");
                            }
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long callbackStartTime = System.currentTimeMillis();
                        if (System.currentTimeMillis() - callbackStartTime > 1685447174300L) {
                            System.out.println(System.currentTimeMillis() - callbackStartTime + "");
                        }
                    }

                    @Override
                    public void onADStatusChanged() {
                        long callbackStartTime = System.currentTimeMillis();
                        if (System.currentTimeMillis() - callbackStartTime > 1685447174300L) {
                            System.out.println(System.currentTimeMillis() - callbackStartTime + "");
                        }
                    }
                });
            }
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * Uses reflection to look for a method declared directly on NativeAdData with parameters
     * (ViewGroup, List) and a name taken from StringDecoder. Only when that lookup fails is the
     * single view wrapped in a one-element list and sent through registerClickViews. When the
     * lookup succeeds, this call registers nothing.
     */
    @Override
    protected void registerClickView(@NonNull ViewGroup parentView, @NonNull View clickableView) {
        long startTime = System.currentTimeMillis();
        try {
            boolean hasMethod = false;
            try {
                NativeAdData.class.getDeclaredMethod(com.obraren.game.commongamenew.StringDecoder.decode(""), ViewGroup.class, List.class);
                hasMethod = true;
            } catch (NoSuchMethodException e) {
                // A missing method only prints a stack trace and leaves hasMethod false, which
                // leads into the fallback below.
                e.printStackTrace();
            }
            if (!hasMethod) {
                AdLogger2.debug(null, com.obraren.game.commongamenew.StringDecoder.decode(""));
                List<View> views = new ArrayList<>();
                views.add(clickableView);
                registerClickViews(parentView, views);
            }
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * Chooses the download label when isDownloadType is true and the detail label otherwise. The
     * string is resolved through the global AdCoreConfig context, not the context stored in this
     * object.
     */
    @Override
    public String getActionDescription() {
        long startTime = System.currentTimeMillis();
        try {
            return AdCoreConfig.getContext().getResources().getString(isDownloadType() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * Only action type 2 counts as a download ad; every other value gives false. A null adData
     * would throw here.
     */
    @Override
    public boolean isDownloadType() {
        long startTime = System.currentTimeMillis();
        try {
            return adData.getAdActionType() == 2;
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * Always returns the bundled Baidu logo drawable, whatever the response contains.
     */
    @Override
    public int getAdTagResId() {
        long startTime = System.currentTimeMillis();
        try {
            return R.mipmap.sceneadsdk_module_baidu_ad_logo;
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * Passes the icon URL straight through from the response.
     */
    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        try {
            return adData.getIconUrl();
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * Releases nothing: the cached nativeView and the response stay referenced.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1685447174300L) {
            System.out.println(System.currentTimeMillis() - startTime + "");
        }
    }

    /**
     * On the first call, builds an XNativeView with a gray 1 dp progress bar on a black
     * background, binds the response to it and renders it. Later calls return the same view
     * without rendering again.
     */
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        try {
            if (nativeView == null) {
                nativeView = new XNativeView(context);

                nativeView.setShowProgress(true);// 设置显示进度条
                nativeView.setProgressBarColor(Color.GRAY);// 设置进度条颜色
                nativeView.setProgressBackgroundColor(Color.BLACK);// 设置进度条背景颜色
                int dp = 1;// 进度条高度，单位：dp
                nativeView.setProgressHeightInDp(dp);
                nativeView.setNativeItem(adData);

                // 调用render，完成渲染
                nativeView.render();
            }
            return nativeView;
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * Passes the title straight through from the response.
     */
    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        try {
            return adData.getTitle();
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * Passes the response's description text through.
     */
    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        try {
            return adData.getDesc();
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * Fills the inherited imageUrls list once. A non-empty single image URL wins; otherwise every
     * multi-picture URL is added; otherwise the list stays empty. The list is cached even when
     * empty, so a later change in the response is not picked up.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        try {
            if (imageUrls == null) {
                imageUrls = new ArrayList<>();
                // 优先用单图，再用多图
                if (!TextUtils.isEmpty(adData.getImageUrl())) {
                    imageUrls.add(adData.getImageUrl());
                } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                    imageUrls.addAll(adData.getMultiPicUrls());
                }
            }
            return imageUrls;
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * Passes the brand name straight through from the response.
     */
    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        try {
            return adData.getBrandName();
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }

    /**
     * Returns the SDK's remote logo URL, which is separate from the local drawable returned by
     * getAdTagResId.
     */
    @Override
    public String getLogoUrl() {
        long startTime = System.currentTimeMillis();
        try {
            return adData.getBaiduLogoUrl();
        } finally {
            if (System.currentTimeMillis() - startTime > 1685447174300L) {
                System.out.println(System.currentTimeMillis() - startTime + "");
            }
        }
    }



}
