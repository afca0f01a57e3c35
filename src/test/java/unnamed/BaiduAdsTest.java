/*
 * Drives the ad workers that use the BaiduNativeManager SDK classes through load, show, click and
 * close inside a Robolectric activity. Each listener callback is recorded with CsjAdsTest.Events,
 * and the tests compare the full sequence. Each test builds an activity whose content view is a
 * FrameLayout, and that FrameLayout is set as the banner container in AdWorkerParams, so workers
 * that render into the banner leave views the test can click. Every load is followed by idle,
 * which runs tasks posted to the main looper, before show is called. Videos and splash close only
 * after idle moves the clock forward by their length. Reflection reads the native data a loader
 * holds, so the test can check the data class and its fields.
 */
package unnamed;

import static unnamed.CsjAdsTest.item;
import static unnamed.CsjAdsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdsTest {

    /**
     * Builds and resumes a plain activity and makes a new FrameLayout its whole content view. The
     * same view goes to params as the banner container, so anything a worker adds to the banner is
     * attached to a window.
     */
    private static Activity activityWithBanner(AdWorkerParams params) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        params.setBannerContainer(container);
        return activity;
    }

    /** The native ad data that the worker made, as the framework holds it. */
    private static NativeAdData<?> nativeData(AdLoader loader) throws Exception {
        // Reads the private nativeAdData field declared on AdLoader; the cast is unchecked, so a
        // value of another type fails here with ClassCastException.
        Field field = AdLoader.class.getDeclaredField("nativeAdData");
        field.setAccessible(true);
        return (NativeAdData<?>) field.get(loader);
    }

    @Test
    public void baiduExpressFeedRendersIntoTheBannerAndTheInterstitialShowsAndCloses() {
        AdWorkerParams params = new AdWorkerParams();
        Activity activity = activityWithBanner(params);
        CsjAdsTest.Events events = new CsjAdsTest.Events();
        AdLoader express = new BaiduExpressAdWorker(activity, new AdSource("baidu"), item("6001"), events, params, "scene");
        express.load();
        // Runs the looper tasks already due without moving the clock, so the load callback arrives
        // before show.
        idle(Duration.ZERO);
        express.show(activity);
        ViewGroup container = params.getBannerContainer();
        // The rendered ad is the container's first child and is stretched to the container's full
        // width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getChildAt(0).getLayoutParams().width);
        container.getChildAt(0).performClick();
        // A click on the rendered view reaches the listener as clicked, after loaded and showed.
        assertEquals(List.of("loaded", "showed", "clicked"), events.seen);

        CsjAdsTest.Events none = new CsjAdsTest.Events();
        // An empty slot id fails the load once, with code 100002 and the message joined without a
        // separator.
        new BaiduExpressAdWorker(activity, new AdSource("baidu"), item(""), none, params, "scene").load();
        idle(Duration.ZERO);
        assertEquals(List.of("failed:100002no ad for an empty slot id"), none.seen);

        CsjAdsTest.Events interstitial = new CsjAdsTest.Events();
        AdLoader popup = new BaiduExpressInterstitialWorker(activity, new AdSource("baidu"), item("6002"), interstitial, null, "scene");
        // A show before any load reports showFailed, and the worker can still load and show
        // afterwards.
        popup.show(activity);
        popup.load();
        idle(Duration.ZERO);
        popup.show(activity);
        // The interstitial is the last child added to the activity's content frame, and clicking
        // its second child yields closed.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1).performClick();
        assertEquals(List.of("showFailed", "loaded", "showed", "closed"), interstitial.seen);
    }

    @Test
    public void baiduNativeFeedsWrapTheirAdAndShowThroughTheRenderer() throws Exception {
        AdWorkerParams params = new AdWorkerParams();
        Activity activity = activityWithBanner(params);
        // The ecpm level set on BaiduNativeManager is read by a bidding-mode load: 1500 comes back
        // from getEcpm as 15.0. The level is a static setting, so it is cleared once this load has
        // run.
        BaiduNativeManager.setEcpmLevel("1500");
        CsjAdsTest.Events video = new CsjAdsTest.Events();
        AdLoader feedWorker = new BaiduFeedAdWorker(activity, new AdSource("baidu"), item("6003"), video, params, "scene");
        feedWorker.setBiddingMode(true);
        feedWorker.load();
        idle(Duration.ZERO);
        BaiduNativeManager.setEcpmLevel("");
        assertEquals(15.0, feedWorker.getEcpm(), 0);
        NativeAdData<?> data = nativeData(feedWorker);
        // A bidding feed load wraps the ad in NativeAdDataWrapper, which passes through the title,
        // three image urls, the download flag and the "Download" action text.
        assertEquals(NativeAdDataWrapper.class, data.getClass());
        assertEquals("Ad 6003", data.getTitle());
        assertEquals(3, data.getImageUrls().size());
        assertTrue(data.isDownloadType());
        assertEquals("Download", data.getActionDescription());
        feedWorker.show(activity);
        assertEquals(List.of("loaded", "showed"), video.seen);

        CsjAdsTest.Events image = new CsjAdsTest.Events();
        // Both native loader classes run on the same slot and the same Events, so image.seen
        // collects one loaded and showed pair per loader, in turn.
        for (AdLoader loader : new AdLoader[]{
                new BaiduNativeAdLoader(activity, new AdSource("baidu"), item("6004"), image, params, "scene"),
                new BaiduNativeAdLoader2(activity, new AdSource("baidu"), item("6004"), image, params, "scene")}) {
            loader.load();
            idle(Duration.ZERO);
            // These loaders produce NativeImageAdData, which has no media view.
            assertEquals(NativeImageAdData.class, nativeData(loader).getClass());
            assertNull(nativeData(loader).getMediaView());
            loader.show(activity);
        }
        CsjAdsTest.Events feed = new CsjAdsTest.Events();
        AdLoader feedAd = new BaiduFeedAd(activity, new AdSource("baidu"), item("6005"), feed, params, "scene");
        feedAd.load();
        // BaiduFeedAd and BaiduFeedLoader share one Events and both load before a single idle, so
        // both loaded events come before either showed.
        AdLoader interstitialFeed = new BaiduFeedLoader(activity, new AdSource("baidu"), item("6005"), feed, params, "scene");
        interstitialFeed.load();
        idle(Duration.ZERO);
        feedAd.show(activity);
        interstitialFeed.show(activity);
        assertEquals(List.of("loaded", "showed", "loaded", "showed"), image.seen);
        assertEquals(List.of("loaded", "loaded", "showed", "showed"), feed.seen);

        CsjAdsTest.Events none = new CsjAdsTest.Events();
        // An empty slot id gives exactly one callback for BaiduFeedAd; the test does not fix which
        // one.
        new BaiduFeedAd(activity, new AdSource("baidu"), item(""), none, params, "scene").load();
        idle(Duration.ZERO);
        assertEquals(1, none.seen.size());
    }

    @Test
    public void baiduVideosAndSplashPlayAndClose() {
        AdWorkerParams params = new AdWorkerParams();
        Activity activity = activityWithBanner(params);
        CsjAdsTest.Events full = new CsjAdsTest.Events();
        AdLoader fullScreen = new BaiduFullScreenVideoLoader(activity, new AdSource("baidu"), item("6006"), full, null, "scene");
        fullScreen.load();
        idle(Duration.ZERO);
        fullScreen.show(activity);
        // Sixteen seconds of looper time lets the video play out and close by itself, giving
        // videoFinish and then closed.
        idle(Duration.ofSeconds(16));
        assertEquals(List.of("loaded", "showed", "videoFinish", "closed"), full.seen);

        // A cdid set on AdCoreConfig lets the reward video pay out; it is set back to null before
        // the next worker.
        AdCoreConfig.setCdid("user-1");
        CsjAdsTest.Events rewarded = new CsjAdsTest.Events();
        AdLoader reward = new RewardVideoAdWorker(activity, new AdSource("baidu"), item("6007"), rewarded, null, "scene");
        reward.load();
        idle(Duration.ZERO);
        reward.show(activity);
        idle(Duration.ofSeconds(16));
        // The reward path reports videoFinish, rewardFinish and rewarded, in that order, before
        // closed.
        assertEquals(List.of("loaded", "showed", "videoFinish", "rewardFinish", "rewarded", "closed"), rewarded.seen);
        AdCoreConfig.setCdid(null);
        CsjAdsTest.Events anonymous = new CsjAdsTest.Events();
        AdLoader noUser = new RewardVideoAdWorker(activity, new AdSource("baidu"), item("6007"), anonymous, null, "scene");
        noUser.load();
        idle(Duration.ZERO);
        noUser.show(activity);
        idle(Duration.ofSeconds(16));
        // With no cdid the reward is refused through onStimulateFail with code -500.
        assertTrue(anonymous.seen.contains("notRewarded:-500"));
        List<String> basicSeen = new ArrayList<>();
        // A listener of plain IAdListener type, with no video or reward methods, must still get
        // through a full play and end with closed.
        AdLoader basic = new RewardVideoAdWorker(activity, new AdSource("baidu"), item("6007"), new IAdListener() {
            public void onAdLoaded() { basicSeen.add("loaded"); }
            public void onAdFailed(String msg) { }
            public void onAdShowed() { }
            public void onAdShowFailed() { }
            public void onAdClicked() { }
            public void onAdClosed() { basicSeen.add("closed"); }
        }, null, "scene");
        basic.load();
        idle(Duration.ZERO);
        basic.show(activity);
        idle(Duration.ofSeconds(16));
        assertEquals(List.of("loaded", "closed"), basicSeen);

        CsjAdsTest.Events splash = new CsjAdsTest.Events();
        // The splash renders into the banner container. A click on its first child gives clicked,
        // and after six seconds it closes and removes itself, leaving the container empty.
        AdLoader splashAd = new BaiduSplashAdWorker(activity, new AdSource("baidu"), item("6008"), splash, params, "scene");
        splashAd.load();
        idle(Duration.ZERO);
        splashAd.show(activity);
        params.getBannerContainer().getChildAt(0).performClick();
        idle(Duration.ofSeconds(6));
        assertEquals(List.of("loaded", "showed", "clicked", "closed"), splash.seen);
        assertEquals(0, params.getBannerContainer().getChildCount());
    }
}
