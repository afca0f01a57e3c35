/*
 * Robolectric tests for the Sigmob reward video worker, in bidding and direct modes, and for its
 * native ad wrapper. One MockWebServer shared by the class answers bid requests: biddingWorker
 * queues an answer, points the base URL at the server and builds a worker with bidding on. The
 * callbacks arrive in CsjAdsTest.Events as strings, so each test compares the exact order of
 * steps. WindAd stands in for the SDK's native ad data and keeps the listener and image views that
 * the wrapper binds.
 */
package unnamed;

import static unnamed.CsjAdsTest.item;
import static unnamed.CsjAdsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.sigmobcore.R;
import com.polestar.core.sigmobcore.SigmobSource;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SigmobAdsTest {
    /**
     * Shared by every test in the class and shut down once after all of them.
     */
    private static final MockWebServer SERVER = new MockWebServer();

    @AfterClass
    public static void stopServer() throws IOException {
        SERVER.shutdown();
    }

    private static SigmobRewardVideoAdWorker biddingWorker(CsjAdsTest.Events events, String answer) {
        // The answer is queued before the worker exists, so it is waiting when the bid request
        // comes in.
        SERVER.enqueue(new MockResponse().setBody(answer));
        AdCoreConfig.setBaseUrl(SERVER.url("").toString().replaceAll("/$", ""));
        SigmobRewardVideoAdWorker worker = new SigmobRewardVideoAdWorker(AdCoreConfig.getContext(),
                new SigmobSource("Sigmob", "app-9", "0123456789abcdef"), item("8001"), events, new AdWorkerParams(), "scene");
        worker.setBiddingMode(true);
        return worker;
    }

    @Test
    public void sigmobBidLoadsAtItsPriceAndANoBidLoadsTheNextSource() throws Exception {
        CsjAdsTest.Events events = new CsjAdsTest.Events();
        SigmobRewardVideoAdWorker worker = biddingWorker(events,
                "{\"bidid\":\"b\",\"seatbid\":[{\"bid\":[{\"price\":\"12.5\",\"nurl\":\"n\",\"lurl\":\"l\"}]}]}");
        worker.load();
        await(() -> events.seen.contains("loaded"));
        // The bid's price, sent as the string "12.5", becomes the worker's eCPM.
        assertEquals(12.5, worker.getEcpm(), 0);
        RecordedRequest bid = SERVER.takeRequest(5, TimeUnit.SECONDS);
        Map<?, ?> sent = JSON.parseObject(bid.getBody().readUtf8(), Map.class);
        // The request carries the SDK token as channel and the placement id as the first item's
        // key.
        assertEquals(WindAds.sharedAds().getSDKToken(), sent.get("channel"));
        assertEquals("8001", ((Map<?, ?>) ((List<?>) sent.get("items")).get(0)).get("key"));

        CsjAdsTest.Events noBid = new CsjAdsTest.Events();
        // An answer with nbr and no seatbid ends in a single failure whose text is the nbr code.
        biddingWorker(noBid, "{\"bidid\":\"b\",\"nbr\":\"3\"}").load();
        await(() -> !noBid.seen.isEmpty());
        assertEquals(List.of("failed:3"), noBid.seen);
    }

    @Test
    public void sigmobRewardVideoIsShownRewardedAndClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CsjAdsTest.Events events = new CsjAdsTest.Events();
        SigmobRewardVideoAdWorker worker = new SigmobRewardVideoAdWorker(activity,
                new SigmobSource("Sigmob", "app-9", "0123456789abcdef"), item("8002"), events, new AdWorkerParams(), "scene");
        worker.load();
        // Idling the main looper delivers the load result before show is called.
        shadowOf(Looper.getMainLooper()).idle();
        worker.show(activity);
        // Sixteen seconds of looper time let the shown video run through to its close callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(List.of("loaded", "showed", "videoFinish", "rewarded", "rewardFinish", "closed"), events.seen);

        CsjAdsTest.Events failed = new CsjAdsTest.Events();
        // An empty placement id and null params make the load fail with a code starting with
        // 600100.
        new SigmobRewardVideoAdWorker(activity, new SigmobSource("Sigmob", "app-9", "k"), item(""), failed, null, "scene").load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed.seen.get(0).startsWith("failed:600100"));
    }

    /** A native ad as Sigmob's native loader hands it over. */
    static class WindAd implements WindNativeAdData {
        /**
         * Pattern 3 gets one image view bound to it; pattern 1 gets none.
         */
        final int patternType;
        /**
         * Set on binding, so the test can fire exposure and click itself.
         */
        NativeADEventListener listener;
        final List<ImageView> boundImages = new ArrayList<>();

        WindAd(int patternType) { this.patternType = patternType; }
        public String getTitle() { return "title"; }
        public String getDesc() { return "desc"; }
        public String getIconUrl() { return "icon"; }
        public String getCTAText() { return "Open"; }
        public int getAdPatternType() { return patternType; }
        public void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView,
                                           NativeADEventListener eventListener) { listener = eventListener; }
        public void bindImageViews(List<ImageView> imageViews, int placeholder) { boundImages.addAll(imageViews); }
        public void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener mediaListener) { }
        public void destroy() { }
    }

    @Test
    public void sigmobNativeAdMapsItsDataAndBindsItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindAd windAd = new WindAd(3);
        CsjAdsTest.Events events = new CsjAdsTest.Events();
        SigmobNativeAd ad = new SigmobNativeAd(windAd, events);
        assertEquals("title", ad.getTitle());
        assertEquals("desc", ad.getDescription());
        assertEquals("Open", ad.getActionDescription());
        assertEquals(R.drawable.sceneadsdk_module_sigmob_ad_tag, ad.getAdTagResId());
        ad.createMediaView(activity);
        // The media view's first child holds one view for this pattern.
        assertEquals(1, ((ViewGroup) ((ViewGroup) ad.getMediaView()).getChildAt(0)).getChildCount());
        ad.registerClickViews(new FrameLayout(activity), new ArrayList<>());
        // Registering click views binds that one image view to the ad data.
        assertEquals(1, windAd.boundImages.size());
        windAd.listener.onAdExposed();
        windAd.listener.onAdClicked();
        // Exposure and click are passed on as "showed" and "clicked", in that order.
        assertEquals(List.of("showed", "clicked"), events.seen);

        // A null listener is allowed, as long as no event is fired.
        SigmobNativeAd video = new SigmobNativeAd(new WindAd(1), null);
        video.createMediaView(activity);
        assertFalse(((ViewGroup) ((ViewGroup) video.getMediaView()).getChildAt(0)).getChildCount() > 0);
    }
}
