/*
 * Robolectric tests for the KS ad loaders. They cover server bidding on KsRewardVideoLoader
 * through a MockWebServer, full-screen, reward-video and interstitial overlays, draw and splash
 * ads in a banner container, and the mapping done by KsNativeAdData. Each test records callbacks
 * in CsjAdsTest.Events, moves time forward with CsjAdsTest.idle and then clicks views by child
 * index. The asserted event order therefore depends both on how long the test waits and on which
 * child it presses. KsAdSDK.setEcpm is global and is set back to 0 right after the full-screen
 * load.
 */
package unnamed;

import static unnamed.CsjAdsTest.item;
import static unnamed.CsjAdsTest.idle;
import static unnamed.CsjAdsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.base.net.proto.bean.NetProtobuf;
import com.polestar.core.kuaishoucore.R;
import com.polestar.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class KsAdsTest {
    /**
     * One server for the whole class; the single queued bid answer is used by the first bidding
     * load.
     */
    private static final MockWebServer SERVER = new MockWebServer();

    @AfterClass
    public static void stopServer() throws IOException {
        SERVER.shutdown();
    }

    /**
     * Overlays are added to the activity's content view, so the newest one is its last child.
     */
    private static ViewGroup lastOverlay(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void ksBidGivesItsPriceAndAMissingTokenFailsTheLoad() throws Exception {
        // A bid answer with result 1 and one ad bid of ecpm 1234, plus win and loss notice URLs on
        // the same server.
        KuaiShouS2SBiddingBean.Resp answer = KuaiShouS2SBiddingBean.Resp.newBuilder().setKsOriginResponse(
                KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(1).addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                        .setEcpm(1234).setWinNoticeUrl(SERVER.url("/win").toString()).setLossNoticeUrl(SERVER.url("/loss").toString()))).build();
        // The answer is wrapped as the data field of a NetProtobuf.Response, and the base URL
        // loses its trailing slash.
        SERVER.enqueue(new MockResponse().setBody(new Buffer().write(
                NetProtobuf.Response.newBuilder().setData(answer.toByteString()).build().toByteArray())));
        AdCoreConfig.setBaseUrl(SERVER.url("").toString().replaceAll("/$", ""));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CsjAdsTest.Events events = new CsjAdsTest.Events();
        AdLoader loader = new KsRewardVideoLoader(activity, new AdSource("KS"), item("7001"), events, new AdWorkerParams(), "scene");
        // Bidding mode makes this load go through the server bid and not the plain SDK path.
        loader.setBiddingMode(true);
        loader.load();
        await(() -> events.seen.contains("loaded"));
        // The bid ecpm of 1234 surfaces as 12.34, a division by 100.
        assertEquals(12.34, loader.getEcpm(), 1e-9);
        RecordedRequest bid = SERVER.takeRequest(5, TimeUnit.SECONDS);
        KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.parseFrom(bid.getBody().readByteArray());
        assertEquals("7001", req.getPosId());
        // The request must carry the same token the SDK gives for a scene built from position
        // 7001.
        assertEquals(KsAdSDK.getLoadManager().getBidRequestToken(new KsScene.Builder(7001).build()), req.getToken());

        CsjAdsTest.Events noToken = new CsjAdsTest.Events();
        // Position "0" gets no bid token, and the load must fail with code 504 as its only event.
        AdLoader unbid = new KsRewardVideoLoader(activity, new AdSource("KS"), item("0"), noToken, new AdWorkerParams(), "scene");
        unbid.setBiddingMode(true);
        unbid.load();
        await(() -> !noToken.seen.isEmpty());
        assertEquals(List.of("failed:504"), noToken.seen);
    }

    @Test
    public void ksFullScreenAdsAreLoadedShownAndClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ecpm of 250 is read during the load and reported as 2.5; it is set back to 0 before
        // the check so later loads do not inherit it.
        KsAdSDK.setEcpm(250);
        CsjAdsTest.Events full = new CsjAdsTest.Events();
        AdLoader fullScreen = new KsFullScreenVideoWorker(activity, new AdSource("KS"), item("7002"), full, null, "scene");
        // Muted config 1 shows up in the overlay's text as "(muted)".
        fullScreen.setMutedConfig(1);
        fullScreen.load();
        idle(Duration.ZERO);
        KsAdSDK.setEcpm(0);
        assertEquals(2.5, fullScreen.getEcpm(), 0);
        fullScreen.show(activity);
        ViewGroup ad = lastOverlay(activity);
        assertEquals("Ad 7002 (muted)", ((TextView) ad.getChildAt(0)).getText().toString());
        ad.getChildAt(0).performClick();
        // Waiting 16 seconds lets the video finish; child 2 then closes the overlay.
        idle(Duration.ofSeconds(16));
        ad.getChildAt(2).performClick();
        assertEquals(List.of("loaded", "showed", "clicked", "videoFinish", "rewardFinish", "closed"), full.seen);

        CsjAdsTest.Events reward = new CsjAdsTest.Events();
        AdLoader rewardVideo = new KsRewardVideoLoader(activity, new AdSource("KS"), item("7003"), reward, null, "scene");
        rewardVideo.load();
        idle(Duration.ZERO);
        rewardVideo.show(activity);
        idle(Duration.ofSeconds(16));
        // No click this time, so clicked is missing and rewarded comes before rewardFinish.
        lastOverlay(activity).getChildAt(2).performClick();
        assertEquals(List.of("loaded", "showed", "videoFinish", "rewarded", "rewardFinish", "closed"), reward.seen);

        CsjAdsTest.Events interstitial = new CsjAdsTest.Events();
        AdLoader ksInterstitial = new KsInterstitialAdapter(activity, new AdSource("KS"), item("7004"), interstitial, null, "scene");
        ksInterstitial.load();
        idle(Duration.ZERO);
        ksInterstitial.show(activity);
        // On the interstitial, child 1 skips and child 2 closes, which gives skipped and then
        // closed.
        lastOverlay(activity).getChildAt(1).performClick();
        lastOverlay(activity).getChildAt(2).performClick();
        assertEquals(List.of("loaded", "showed", "skipped", "closed"), interstitial.seen);

        CsjAdsTest.Events empty = new CsjAdsTest.Events();
        // Position "0" finds no ad, and exactly one failure event is reported.
        new KsFullScreenVideoWorker(activity, new AdSource("KS"), item("0"), empty, null, "scene").load();
        idle(Duration.ZERO);
        assertEquals(1, empty.seen.size());
        assertTrue(empty.seen.get(0).startsWith("failed"));
    }

    @Test
    public void ksDrawAndSplashShowInTheBannerContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);

        CsjAdsTest.Events draw = new CsjAdsTest.Events();
        AdLoader drawLoader = new KsDrawAdLoader(activity, new AdSource("KS"), item("7005"), draw, params, "scene");
        drawLoader.load();
        idle(Duration.ZERO);
        drawLoader.show(activity);
        // The draw view is the container's first child, and clicking it reports clicked.
        container.getChildAt(0).performClick();
        assertEquals(List.of("loaded", "showed", "clicked"), draw.seen);
        // Clearing the container makes the splash child 0 for the next step.
        container.removeAllViews();

        CsjAdsTest.Events splash = new CsjAdsTest.Events();
        AdLoader splashAd = new KuaishouSplashAd(activity, new AdSource("KS"), item("7006"), splash, params, "scene");
        splashAd.load();
        idle(Duration.ZERO);
        // The splash is a group inside the container; its child 1 closes it, and no video-finish
        // event is expected.
        splashAd.show(activity);
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(List.of("loaded", "showed", "closed"), splash.seen);

        CsjAdsTest.Events none = new CsjAdsTest.Events();
        // With position "0" the splash load must report exactly one event.
        new KuaishouSplashAd(activity, new AdSource("KS"), item("0"), none, params, "scene").load();
        idle(Duration.ZERO);
        assertEquals(1, none.seen.size());
    }

    @Test
    public void ksNativeAdDataMapsTheAdAndReportsShowAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CsjAdsTest.Events loaded = new CsjAdsTest.Events();
        AdLoader nativeLoader = new KsNativeAdLoader(activity, new AdSource("KS"), item("7007"), loaded, null, "scene");
        nativeLoader.load();
        idle(Duration.ZERO);
        // Showing the native loader reports only loaded and showed.
        nativeLoader.show(activity);
        assertEquals(List.of("loaded", "showed"), loaded.seen);

        List<KsNativeAd> ads = new ArrayList<>();
        // Loads a raw KsNativeAd straight from the SDK so that KsNativeAdData can be built around
        // it with its own event sink.
        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(7007).build(), new KsLoadManager.NativeAdListener() {
            public void onError(int code, String msg) { }
            public void onNativeAdLoad(List<KsNativeAd> list) { ads.addAll(list); }
        });
        idle(Duration.ZERO);
        CsjAdsTest.Events events = new CsjAdsTest.Events();
        KsNativeAdData data = new KsNativeAdData(ads.get(0), events);
        // The mapped ad must have two image URLs, be a download type, have an empty action
        // description and use the KS tag drawable; its media view is a TextView with the muted
        // label.
        assertEquals(2, data.getImageUrls().size());
        assertTrue(data.isDownloadType());
        assertEquals("", data.getActionDescription());
        assertEquals(R.drawable.sceneadsdk_kuaishow_ks_ad_tag, data.getAdTagResId());
        assertEquals("Video 7007 (muted)", ((TextView) data.getMediaView()).getText().toString());
        FrameLayout container = new FrameLayout(activity);
        View button = new View(activity);
        container.addView(button);
        // Once the button is registered and the container is attached, one click must yield showed
        // and then clicked, in that order.
        data.registerClickView(container, button);
        activity.setContentView(container);
        button.performClick();
        assertEquals(List.of("showed", "clicked"), events.seen);
    }
}
