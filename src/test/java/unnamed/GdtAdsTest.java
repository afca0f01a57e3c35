/*
 * Robolectric tests that drive the GDT ad workers from load through show, click and close, and
 * check the whole ordered event list each one reports. Server-to-server bidding for
 * GdtRewardVideoAdWorker goes through a MockWebServer, with protobuf requests and answers. The
 * interstitial, splash and reward-video flows are paced by CsjAdsTest.idle and record their
 * callbacks in CsjAdsTest.Events. GDTAdSdk.setEcpm and leiting.buxingzhe().setBiddingMode are
 * global, and each test puts them back to -1 once done; the base URL stays pointed at the server.
 */
package unnamed;

import static unnamed.CsjAdsTest.item;
import static unnamed.CsjAdsTest.idle;
import static unnamed.CsjAdsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.polestar.core.adcore.ad.loader.config.leiting;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.base.net.proto.bean.NetProtobuf;
import com.polestar.core.gdtcore.GDTSource;
import com.polestar.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class GdtAdsTest {
    /**
     * One server serves the whole class and answers in enqueue order, so each s2sRewardVideo call
     * queues its answer before its load.
     */
    private static final MockWebServer SERVER = new MockWebServer();

    @AfterClass
    public static void stopServer() throws IOException {
        SERVER.shutdown();
    }

    /**
     * Wraps the bid answer as the data field of a NetProtobuf.Response envelope, queues it, and
     * builds a worker for position 7001 against the server.
     */
    private static GdtRewardVideoAdWorker s2sRewardVideo(CsjAdsTest.Events events, GDTS2SBiddingBean.Resp answer) {
        byte[] body = NetProtobuf.Response.newBuilder().setData(answer.toByteString()).build().toByteArray();
        SERVER.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        // SERVER.url("") ends with a slash; the regex strips it so the base URL is just the server
        // origin.
        AdCoreConfig.setBaseUrl(SERVER.url("").toString().replaceAll("/$", ""));
        // Bidding mode is set before the worker is built; the calling test resets it to -1 in its
        // finally block.
        leiting.buxingzhe().setBiddingMode(1);
        GdtRewardVideoAdWorker worker = new GdtRewardVideoAdWorker(RuntimeEnvironment.getApplication(),
                new GDTSource("GDT", "app-1"), item("7001"), events, new AdWorkerParams(), "scene");
        worker.setProperty(5);
        return worker;
    }

    @Test
    public void gdtBidGivesThePriceAndANoBidLoadsTheNextSource() throws Exception {
        CsjAdsTest.Events events = new CsjAdsTest.Events();
        GdtRewardVideoAdWorker worker = s2sRewardVideo(events, GDTS2SBiddingBean.Resp.newBuilder().setToken("T")
                .addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder().addBid(GDTS2SBiddingBean.Bid.newBuilder()
                        .setPrice(1234).setNurl(SERVER.url("/win").toString()).setLurl(SERVER.url("/loss").toString())))
                .build());
        try {
            worker.load();
            await(() -> events.seen.contains("loaded"));
            // The bid price of 1234 comes back as an ecpm of 12.34, so the worker divides it by
            // 100.
            assertEquals(12.34, worker.getEcpm(), 1e-9);
            // The first recorded request is the bid request; its body is parsed back as a Req to
            // check the app id, position id and buyer id.
            RecordedRequest bid = SERVER.takeRequest(5, TimeUnit.SECONDS);
            GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.parseFrom(bid.getBody().readByteArray());
            assertEquals("app-1", req.getAppId());
            assertEquals("7001", req.getPosId());
            assertEquals(GDTAdSdk.getGDTAdManger().getBuyerId(null), req.getBuyerId());

            CsjAdsTest.Events noBid = new CsjAdsTest.Events();
            // An answer that holds only nbr 1001 and no seat bid must fail the load with exactly
            // that code.
            s2sRewardVideo(noBid, GDTS2SBiddingBean.Resp.newBuilder().setNbr("1001").build()).load();
            await(() -> !noBid.seen.isEmpty());
            assertEquals(List.of("failed:1001"), noBid.seen);
        } finally {
            leiting.buxingzhe().setBiddingMode(-1);
        }
    }

    @Test
    public void gdtInterstitialsLoadShowFinishAndCloseOrFailWithoutAnActivity() {
        // Every load in the loop must report ecpm 800 until it is reset after the loop.
        GDTAdSdk.setEcpm(800);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs the same flow for GdtInterstitialAdapter and RewardInterstitialAdWorker, both used
        // as a GdtRewardVideoLoader.
        for (int copy = 0; copy < 2; copy++) {
            CsjAdsTest.Events events = new CsjAdsTest.Events();
            GdtRewardVideoLoader loader = copy == 0
                    ? new GdtInterstitialAdapter(activity, new GDTSource("GDT", "app-1"), item("7002"), events, null, "scene")
                    : new RewardInterstitialAdWorker(activity, new GDTSource("GDT", "app-1"), item("7002"), events, null, "scene");
            loader.load();
            idle(Duration.ZERO);
            assertEquals(800.0, loader.getEcpm(), 0);
            loader.show(activity);
            // The shown ad is the last child of the activity content; child 0 is the click target
            // and child 1 closes.
            ViewGroup content = activity.findViewById(android.R.id.content);
            ViewGroup ad = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
            ad.getChildAt(0).performClick();
            // The 16-second wait lets the video end, so videoFinish and rewardFinish come before
            // closed.
            idle(Duration.ofSeconds(16));
            ad.getChildAt(1).performClick();
            assertEquals(List.of("loaded", "showed", "clicked", "videoFinish", "rewardFinish", "closed"), events.seen);
        }
        GDTAdSdk.setEcpm(-1);

        CsjAdsTest.Events noActivity = new CsjAdsTest.Events();
        // An application context plus a null hostActivity leaves no activity, so the load must
        // report one failure and nothing else.
        GdtInterstitialAdapter adapter = new GdtInterstitialAdapter(new FrameLayout(activity).getContext().getApplicationContext(),
                new GDTSource("GDT", "app-1"), item("7002"), noActivity, null, "scene");
        adapter.hostActivity = null;
        adapter.load();
        idle(Duration.ZERO);
        assertEquals(1, noActivity.seen.size());
        assertTrue(noActivity.seen.get(0).startsWith("failed"));
    }

    @Test
    public void gdtSplashLoadsShowsAndTakesEachNoAdPath() {
        // The splash must load with ecpm 500.
        GDTAdSdk.setEcpm(500);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        CsjAdsTest.Events events = new CsjAdsTest.Events();
        SplashAdWorker splash = new SplashAdWorker(activity, new GDTSource("GDT", "app-1"), item("7003"), events, params, "scene");
        splash.load();
        idle(Duration.ZERO);
        assertEquals(500.0, splash.getEcpm(), 0);
        // show adds exactly one view to the banner container; after 6 seconds the splash finishes,
        // closes and removes that view again.
        splash.show(activity);
        assertEquals(1, container.getChildCount());
        idle(Duration.ofSeconds(6));
        assertEquals(List.of("loaded", "showed", "videoFinish", "closed"), events.seen);
        assertEquals(0, container.getChildCount());
        GDTAdSdk.setEcpm(-1);

        CsjAdsTest.Events before = new CsjAdsTest.Events();
        // An empty position id fails at load with code 5004 and its message joined directly after
        // it.
        new SplashAdWorker(activity, new GDTSource("GDT", "app-1"), item(""), before, params, "scene").load();
        idle(Duration.ZERO);
        assertEquals(List.of("failed:5004no ad for an empty position id"), before.seen);

        CsjAdsTest.Events after = new CsjAdsTest.Events();
        SplashAdWorker expired = new SplashAdWorker(activity, new GDTSource("GDT", "app-1"), item("7003"), after, params, "scene");
        expired.load();
        // After 31 minutes the loaded splash has expired; show then reports a failure twice, once
        // with code 4011 and once without.
        idle(Duration.ofMinutes(31));
        expired.show(activity);
        assertEquals(List.of("loaded", "showFailed:4011", "showFailed"), after.seen);
    }

    @Test
    public void gdtRewardVideoWorkerIsShownRewardedAndClosed() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CsjAdsTest.Events events = new CsjAdsTest.Events();
        GdtRewardVideoAdWorker worker = new GdtRewardVideoAdWorker(app, new GDTSource("GDT", "app-1"), item("7004"),
                events, new AdWorkerParams(), "scene");
        worker.load();
        idle(Duration.ZERO);
        worker.show(activity);
        // This worker shows through the WindowManager and not the activity content, so its view is
        // the last one the shadow recorded.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        ViewGroup ad = (ViewGroup) views.get(views.size() - 1);
        ad.getChildAt(0).performClick();
        idle(Duration.ofSeconds(16));
        ad.getChildAt(1).performClick();
        // Unlike the interstitials, this flow also reports rewarded before rewardFinish.
        assertEquals(List.of("loaded", "showed", "clicked", "videoFinish", "rewarded", "rewardFinish", "closed"), events.seen);
        // isShow must remain true even after the close.
        assertTrue(worker.isShow());
    }
}
