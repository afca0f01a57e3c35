/*
 * Tests the splash and reward video loaders for the "Zygr" ad source, on both the server-to-server
 * bidding path and the plain render path, and holds helpers that BaiduAdsTest also uses. The
 * bidding tests point AdCoreConfig's base url at a MockWebServer and queue a NetProtobuf.Response
 * that wraps a CSJS2SBiddingBean.Resp. The loader posts a bid request, turns the reply into a load
 * or a failure, and later calls the win notice url. Because the reply arrives off the main thread,
 * those tests drive the main looper with await until a callback shows up, while render tests only
 * need idle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.BiddingAdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.base.net.proto.bean.NetProtobuf;
import com.polestar.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class CsjAdsTest {
    /**
     * One server serves the whole class, and queued responses go to requests in arrival order, so
     * a request left untaken is what the next takeRequest returns.
     */
    private static final MockWebServer SERVER = new MockWebServer();

    @AfterClass
    public static void stopServer() throws IOException {
        SERVER.shutdown();
    }

    /** Records the callbacks of one ad. */
    static class Events implements IAdListener2 {
        /**
         * Callback names in arrival order; failures carry the message, and ErrorInfo callbacks add
         * their code after a colon.
         */
        final List<String> seen = new ArrayList<>();

        public void onAdLoaded() { seen.add("loaded"); }
        /**
         * The message is appended with no separator, so a code and its text run together, as in
         * "failed:40006code id is empty".
         */
        public void onAdFailed(String msg) { seen.add("failed:" + msg); }
        public void onAdShowed() { seen.add("showed"); }
        public void onAdShowFailed() { seen.add("showFailed"); }
        public void onAdClicked() { seen.add("clicked"); }
        public void onAdClosed() { seen.add("closed"); }
        public void onVideoFinish() { seen.add("videoFinish"); }
        public void onRewardFinish() { seen.add("rewardFinish"); }
        public void onStimulateSuccess() { seen.add("rewarded"); }
        public void onSkippedVideo() { seen.add("skipped"); }
        public void onAdShowFailed(ErrorInfo errorInfo) { seen.add("showFailed:" + errorInfo.getCode()); }
        public void onStimulateFail(ErrorInfo errorInfo) { seen.add("notRewarded:" + errorInfo.getCode()); }
        public void onAdExtraReward(com.polestar.core.adcore.core.bean.huren reward) { seen.add("extraReward"); }
    }

    /** An ad slot of this id at the source. */
    static PositionConfigBean.PositionConfigItem item(String slotId) {
        return item(0, slotId);
    }

    /**
     * The item carries only an ad type and a slot id; the one-argument form uses type 0.
     */
    static PositionConfigBean.PositionConfigItem item(int adType, String slotId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(slotId);
        return item;
    }

    static void idle(Duration duration) {
        // Runs every main-looper task due within the span and moves Robolectric's clock forward;
        // with Duration.ZERO it runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main looper until done, as work on other threads posts back to it. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds of about 10 ms, roughly five seconds, and then fails through
        // the final assertion.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void answerBid(CSJS2SBiddingBean.Resp resp) throws IOException {
        // The reply is nested: the bidding response is serialized into the data field of a
        // NetProtobuf.Response with code 0, and that outer message becomes the HTTP body.
        byte[] body = NetProtobuf.Response.newBuilder().setCode(0).setData(resp.toByteString()).build().toByteArray();
        SERVER.enqueue(new MockResponse().setBody(new Buffer().write(body)));
    }

    private static BiddingAdLoader biddingSplash(Events events, String slotId) {
        // The trailing slash is dropped so that a path such as /api/s2s/bidding joins without a
        // doubled slash.
        AdCoreConfig.setBaseUrl(SERVER.url("").toString().replaceAll("/$", ""));
        // The factory picks the class from the source name and ad type; with "Zygr" and type 7 the
        // result must be a BiddingAdLoader, or the cast fails.
        BiddingAdLoader loader = (BiddingAdLoader) AdLoaderFactory.create(RuntimeEnvironment.getApplication(),
                new AdSource("Zygr"), item(7, slotId), events, new AdWorkerParams(), "scene");
        // Bidding mode is set before load so that the load goes through the bid request.
        loader.setBiddingMode(true);
        return loader;
    }

    @Test
    public void csjBidWonLoadsTheAdAndSendsTheWinNotice() throws Exception {
        answerBid(CSJS2SBiddingBean.Resp.newBuilder().setAdm("ADM").setPrice(500)
                .addWinNoticeUrl(SERVER.url("/win").toString()).addLossNoticeUrl(SERVER.url("/loss").toString()).build());
        Events events = new Events();
        BiddingAdLoader loader = biddingSplash(events, "887001");
        loader.load();
        await(() -> events.seen.contains("loaded"));
        // The price 500 from the reply becomes the ecpm unchanged.
        assertEquals(500.0, loader.getEcpm(), 0);

        RecordedRequest bid = SERVER.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/s2s/bidding", bid.getPath());
        CSJS2SBiddingBean.Req req = CSJS2SBiddingBean.Req.parseFrom(bid.getBody().readByteArray());
        // The token decodes from Base64 with flag 0 to text that starts with the slot id followed
        // by ":3".
        assertTrue(new String(android.util.Base64.decode(req.getToken(), 0)).startsWith("887001:3"));
        // The first ad slot entry names the scene and ends with the slot id.
        assertTrue(req.getAdsLots(0).contains("scene") && req.getAdsLots(0).endsWith("887001"));

        // Reporting a win after the load makes the loader call the win notice url from the reply,
        // which the server sees as /win.
        loader.biddingWin(120000);
        RecordedRequest win = SERVER.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/win", win.getPath());
    }

    @Test
    public void csjBidWithoutAdOrTokenFailsTheLoadWithItsStatus() throws Exception {
        // A reply with status 40001 fails the load with the status code followed by the
        // description, joined without a separator.
        answerBid(CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(40001).setDesc("no fill").build());
        Events events = new Events();
        biddingSplash(events, "887001").load();
        await(() -> !events.seen.isEmpty());
        assertEquals("failed:40001no fill", events.seen.get(0));
        // Takes the bid request this load sent so it does not stay in the server's queue.
        SERVER.takeRequest(5, TimeUnit.SECONDS);

        Events noToken = new Events();
        // An empty slot id fails with 504 and no text; nothing is queued for this case and nothing
        // is taken.
        biddingSplash(noToken, "").load();
        await(() -> !noToken.seen.isEmpty());
        assertEquals("failed:504", noToken.seen.get(0));

        // A server code other than 0 fails the bid with the server's message.
        SERVER.enqueue(new MockResponse().setBody(new Buffer().write(
                NetProtobuf.Response.newBuilder().setCode(500).setMsg("busy").build().toByteArray())));
        Events refused = new Events();
        biddingSplash(refused, "887001").load();
        await(() -> !refused.seen.isEmpty());
        // A non-zero outer code fails with 504 followed by the server code and message, as "500:
        // busy".
        assertEquals("failed:504500: busy", refused.seen.get(0));
        SERVER.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void csjSplashShowsInTheContainerAndMapsEachCloseType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 1 clicks the splash's second child, type 2 lets six seconds pass and type 3 clicks
        // its first child; expected holds the last callback each one should leave.
        int[] closeTypes = {1, 2, 3};
        String[] expected = {"closed", "videoFinish", "closed"};
        for (int i = 0; i < closeTypes.length; i++) {
            FrameLayout container = new FrameLayout(activity);
            // A fresh container each round is set as the whole content view, so the splash is
            // always its child 0.
            activity.setContentView(container);
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(container);
            Events events = new Events();
            CsjSplashLoader loader = new CsjSplashLoader(activity, new AdSource("Zygr"), item(7, "887002"), events, params, "scene");
            loader.load();
            shadowOf(Looper.getMainLooper()).idle();
            loader.show(activity);
            assertEquals(List.of("loaded", "showed"), events.seen);
            ViewGroup splash = (ViewGroup) container.getChildAt(0);
            if (closeTypes[i] == 1) {
                splash.getChildAt(1).performClick();
            } else if (closeTypes[i] == 2) {
                // Letting six seconds pass runs the splash out, and that path ends with
                // videoFinish rather than closed.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            } else {
                splash.getChildAt(0).performClick();
                assertTrue(events.seen.contains("clicked"));
            }
            assertEquals(expected[i], events.seen.get(events.seen.size() - 1));
            // Every close path removes the splash from the container.
            assertEquals(0, container.getChildCount());
        }

        Events failed = new Events();
        new CsjSplashLoader(activity, new AdSource("Zygr"), item(7, ""), failed, new AdWorkerParams(), "scene").load();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty slot id fails at load with code 40006.
        assertEquals(List.of("failed:40006code id is empty"), failed.seen);
    }

    @Test
    public void csjSplashAsIconShrinksIntoTheClickEyeWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        // With the animation flag on params and useIcon on the item, the splash leaves a view
        // behind when it ends instead of emptying the container.
        params.setShouldShowTTSplashAnim(true);
        PositionConfigBean.PositionConfigItem icon = item(7, "887003");
        icon.setUseIcon(true);
        Events events = new Events();
        CsjSplashLoader loader = new CsjSplashLoader(activity, new AdSource("Zygr"), icon, events, params, "scene");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("videoFinish", events.seen.get(events.seen.size() - 1));
        // After the countdown the container's first child is a TextView reading "Ad".
        View eye = container.getChildAt(0);
        assertEquals("Ad", ((TextView) eye).getText().toString());
    }

    @Test
    public void ttRewardVideoIsShownRewardedOrNotAndClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs the same flow twice: once letting the video play out and once skipping it.
        for (boolean watched : new boolean[]{true, false}) {
            Events events = new Events();
            TtRewardVideoWorker worker = (TtRewardVideoWorker) AdLoaderFactory.create(activity, new AdSource("Zygr"),
                    item(2, "945001"), events, new AdWorkerParams(), "scene");
            worker.load();
            shadowOf(Looper.getMainLooper()).idle();
            worker.show(activity);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The reward ad is the last view added to the content frame; its first three children
            // are clicked in turn as the ad body, the skip control and the close control.
            ViewGroup ad = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
            ad.getChildAt(0).performClick();
            if (watched) {
                // Sixteen seconds lets the video finish, which grants the reward before
                // rewardFinish.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            } else {
                // Skipping reports skipped and then a refused reward with code 1.
                ad.getChildAt(1).performClick();
            }
            ad.getChildAt(2).performClick();
            // In both cases rewardFinish follows the reward outcome and closed comes last.
            List<String> expected = watched
                    ? List.of("loaded", "showed", "clicked", "videoFinish", "rewarded", "rewardFinish", "closed")
                    : List.of("loaded", "showed", "clicked", "skipped", "notRewarded:1", "rewardFinish", "closed");
            assertEquals(expected, events.seen);
        }
    }
}
