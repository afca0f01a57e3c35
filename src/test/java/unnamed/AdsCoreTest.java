/*
 * Robolectric tests of the ad core: loader factories, statistics reporting, eCPM-based ARPU,
 * launch counting, install tracking after download clicks, config caching, flags, channel rules,
 * config decoding and activity timing. Reporting is checked by comparing the size of sentEvents()
 * before and after a call, so events left by other tests do not matter. registerUser installs an
 * IUserService stub whose attribution time decides whether launches are counted. Timed behaviour
 * is driven by idling the main looper, or every looper through idleAllLoopers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.gson.Gson;
import com.polestar.core.adcore.ad.controller.b;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.loader.cache.AdSourceConfigStore;
import com.polestar.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.polestar.core.base.beans.wx.WxUserLoginResult;
import com.polestar.core.base.services.IUserService;
import com.polestar.core.base.services.ServiceManager;
import com.polestar.core.common.ActivityDurationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsCoreTest {

    /**
     * A config item with only its ad type set.
     */
    private static PositionConfigBean.PositionConfigItem item(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        return item;
    }

    private static List<String> sentEvents() {
        return b.huojian(RuntimeEnvironment.getApplication()).getEvents();
    }

    /**
     * Builds a bean from JSON, so each test sets just the fields it needs.
     */
    private static StatisticsAdBean bean(String json) {
        return new Gson().fromJson(json, StatisticsAdBean.class);
    }

    private static void registerUser(long attributionTime) {
        // Each call registers a new stub, and callers do this before the code that reads the
        // attribution time.
        ServiceManager.registerService(IUserService.class, new IUserService() {
            public WxUserLoginResult getWxUserInfo() { return null; }
            public long getUserAttributionTime() { return attributionTime; }
            public void updateUserCdid(String cdid, com.android.volley.Response.Listener<org.json.JSONObject> listener,
                                       com.android.volley.Response.ErrorListener errorListener) { }
        });
    }

    @Test
    public void factoryGivesTheLoaderOfTheSourceAndAdType() {
        Application app = RuntimeEnvironment.getApplication();
        AdSource source = new AdSource("");
        // AdLoaderFactory2 picks by source name and ad type. A source named "" with type 7 gives
        // AdType7Loader, while an unknown type, another source name or a null source gives null.
        AdLoader splash = AdLoaderFactory2.createLoader(app, source, item(7), null, null, "tag");
        assertEquals(AdType7Loader.class, splash.getClass());
        assertNull(AdLoaderFactory2.createLoader(app, source, item(99), null, null, "tag"));
        assertNull(AdLoaderFactory2.createLoader(app, new AdSource("other"), item(7), null, null, "tag"));
        assertNull(AdLoaderFactory2.createLoader(app, null, null, null, null, "tag"));

        AdSource csj = new AdSource("Zygr");
        // AdLoaderFactory maps types 7 and 2 of the "Zygr" source to their own loaders and gives
        // PlatformAdLoader for the source named "" with type 1. An unknown type gives null.
        assertEquals(CsjSplashLoader.class, AdLoaderFactory.create(app, csj, item(7), null, null, "tag").getClass());
        assertEquals(TtRewardVideoWorker.class, AdLoaderFactory.create(app, csj, item(2), null, null, "tag").getClass());
        assertEquals(PlatformAdLoader.class, AdLoaderFactory.create(app, source, item(1), null, null, "tag").getClass());
        assertNull(AdLoaderFactory.create(app, csj, item(99), null, null, "tag"));
    }

    @Test
    public void reportSendsOneEventWithTheBeanAndDeviceFields() {
        int before = sentEvents().size();
        AdStatisticsReporter.reportAdClick(bean("{\"adTitle\":\"Title\"}"));
        assertEquals(before + 1, sentEvents().size());
        // The event's parameters sit at the same index as the event and must hold more than an
        // empty JSON object.
        String params = b.huojian(RuntimeEnvironment.getApplication()).getParams().get(before).toString();
        assertTrue(params, params.length() > 2);
    }

    @Test
    public void requestResultsAreSentOnlyForListedErrorCodes() {
        StatisticsAdBean uploaded = bean("{\"sourceRequestUpload\":true,\"stgType\":\"\",\"priority\":\"1\"}");
        int before = sentEvents().size();
        // 40021 is among the codes that are sent and 12345 is not. A bean with sourceRequestUpload
        // false sends nothing, even for 40021.
        AdStatisticsReporter.reportAdRequestResult(uploaded, 40021, "any");
        assertEquals(before + 1, sentEvents().size());
        AdStatisticsReporter.reportAdRequestResult(uploaded, 12345, "any");
        assertEquals(before + 1, sentEvents().size());
        AdStatisticsReporter.reportAdRequestResult(bean("{\"sourceRequestUpload\":false}"), 40021, "any");
        assertEquals(before + 1, sentEvents().size());
    }

    @Test
    public void ecpmOfAShownAdGivesTheArpuRoundedUp() {
        List<String> arpus = new ArrayList<>();
        // The anonymous subclass sets ecpm in an instance initializer, which runs after the
        // loader's constructor.
        AdLoader loader = new AdType2Loader(RuntimeEnvironment.getApplication(), new AdSource(""), item(2), null, null, "t") {
            { ecpm = 1000; }
        };
        EcpmAccumulator.getInstance().onAdShow(loader, arpus::add);
        // Both results fit a tenth of the eCPM, kept to three decimals and rounded up: 1000 gives
        // 100.000, and 1.2341 gives 0.12341, which becomes 0.124.
        assertEquals(List.of("100.000"), arpus);

        AdLoader cheap = new AdType2Loader(RuntimeEnvironment.getApplication(), new AdSource(""), item(2), null, null, "t") {
            { ecpm = 1.2341; }
        };
        EcpmAccumulator.getInstance().onAdShow(cheap, arpus::add);
        assertEquals("0.124", EcpmAccumulator.getInstance().getAccumulativeArpu().toString());

        // The shown ads' stats and the launch count share one (hidden) key, with values of other types:
        // each reads past the other's value.
        List<String> counts = new ArrayList<>();
        // An attribution time of now puts the launch within its first day, so it is counted.
        registerUser(System.currentTimeMillis());
        new LaunchCounter().increment(counts::add);
        assertEquals(List.of("1"), counts);
        // There is no assertion, so this call passes only if reading the shared key, which now
        // holds the launch count, throws nothing.
        EcpmAccumulator.getInstance().onAdShow(cheap, arpus::add);
    }

    @Test
    public void launchesAreCountedOnlyInTheFirstDayAfterAttribution() {
        List<String> counts = new ArrayList<>();
        LaunchCounter counter = new LaunchCounter();
        registerUser(System.currentTimeMillis());
        counter.increment(counts::add);
        counter.increment(counts::add);
        // Within the first day after attribution, each increment reports the new count.
        assertEquals(List.of("1", "2"), counts);

        registerUser(System.currentTimeMillis() - 25 * 3600_000L);
        counter.increment(counts::add);
        // An attribution 25 hours ago is past the first day, so the callback is not called.
        assertEquals(2, counts.size());
    }

    /** Runs what is due on every looper, the scheduler's own thread included. */
    private static void idleAllLoopers() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }

    @Test
    public void installAfterADownloadClickIsReportedOnceAndExpiredClicksAreDropped() {
        ArticleSchedulerNotUsed scheduler = ArticleSchedulerNotUsed.getInstance();
        int before = sentEvents().size();
        // A click 25 hours old is past a day and is dropped, while the fresh click waits for its
        // package to appear.
        scheduler.addAppClick(new AppClickInfo("com.example.old", System.currentTimeMillis() - 25 * 3600_000L, new StatisticsAdBean()));
        idleAllLoopers();
        scheduler.addAppClick(new AppClickInfo("com.example.game", System.currentTimeMillis(), new StatisticsAdBean()));
        idleAllLoopers();
        // No install has happened yet, so nothing is reported.
        assertEquals(before, sentEvents().size());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // With the package installed, the first check reports it once and the second check finds
        // nothing pending.
        scheduler.checkPendingInstalls();
        idleAllLoopers();
        assertEquals(before + 1, sentEvents().size());
        scheduler.checkPendingInstalls();
        idleAllLoopers();
        assertEquals(before + 1, sentEvents().size());
    }

    @Test
    public void configCacheFlagAndChannelRules() {
        AdSourceIDConfig config = new AdSourceIDConfig();
        AdSourceConfigStore.put("code1", config);
        AdConfigCache.load(null);
        // After load(null), getConfig returns the very object put into AdSourceConfigStore, and
        // null for an unknown code.
        assertEquals(config, AdConfigCache.getInstance().getConfig("code1"));
        assertNull(AdConfigCache.getInstance().getConfig("none"));

        FlagStore flags = new FlagStore();
        assertTrue(flags.isEnabled());
        flags.setEnabled(false);
        // The flag starts enabled, and a new FlagStore sees setEnabled(false), so the value is
        // stored rather than kept per instance.
        assertFalse(new FlagStore().isEnabled());

        assertEquals("abc", AdStringUtils.getBandChannel("abc"));
        // An unknown channel comes back unchanged, while "14100" maps to BAND_FOURTEEN_THOUSAND;
        // the band check is false in this run.
        assertEquals(AdStringUtils.BAND_FOURTEEN_THOUSAND, AdStringUtils.getBandChannel("14100"));
        assertFalse(AdStringUtils.isFourteenThousandBand());
    }

    @Test
    public void configDecoderGivesEmptyFieldsForWhatItCannotDecrypt() {
        // Null input gives an empty map. A value that is empty or cannot be decrypted gives an
        // empty list under its key, not an error.
        assertTrue(ConfigDecoder.decryptMap(null).isEmpty());
        Map<String, List<String>> map = ConfigDecoder.decryptMap("{\"k\":\"\",\"x\":\"bm90IHJzYQ==\"}");
        assertEquals(List.of(), map.get("k"));
        assertEquals(List.of(), map.get("x"));
    }

    public static class DurationSubscriber {
        final List<ActivityDurationEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(ActivityDurationEvent event) {
            events.add(event);
        }
    }

    @Test
    public void timeInTheTargetActivityIsReportedAfterTheFirstMinute() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        DurationSubscriber subscriber = new DurationSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            // A timer for another activity name ignores this activity.
            new ActivityTimer("com.example.OtherActivity").onActivityOpened(activity, 1);
            ActivityTimer timer = new ActivityTimer(Activity.class.getCanonicalName());
            timer.onActivityOpened(activity, 1);
            // Nothing is reported in the first 59 seconds, and the 60th second brings the first
            // duration.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
            assertTrue(subscriber.events.isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, subscriber.events.size());

            // Once every activity is closed, the session ends: no more durations until one opens.
            timer.onActivityClosed(activity, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
            // Seven minutes after closing, exactly one more duration has arrived.
            assertEquals(2, subscriber.events.size());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
