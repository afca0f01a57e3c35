/*
 * Robolectric tests drive the app's service layer: the route hand-over, the alarm scheduler, image
 * loader setup, remote config posted on EventBus, API client calls becoming network events, the
 * gyroscope tilt tracker, the handler chain, the report and upload clients, risk info and the
 * batching of stats into the Room database. Most network tests point AdCoreConfig's base URL, or a
 * URL rewriter, at a local MockWebServer and queue its answers in the order the code will ask for
 * them. Tests that register a subscriber, a consumer or a rewriter undo it in finally, so it does
 * not reach later tests. The helpers at the end pump the main looper so queued Volley requests go
 * out, and run Room queries on a separate thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Pair;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.common.RouteTarget;
import com.polestar.core.base.common.storage.StoragePaths;
import com.polestar.core.statistics.cache.repository.StatRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import sensor.scenead.ext.GyroscopeAngleTracker;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * A marker type whose class token stands in for a routing target.
     */
    interface Page extends RouteTarget {
    }

    @Test
    public void routeHolderHandsAPendingRouteOnOnce() {
        RouteHolder holder = RouteHolder.getInstance();
        holder.setPending("/shop", Page.class);
        Pair<String, Class<? extends RouteTarget>> route = holder.takePending();
        assertEquals("/shop", route.first);
        assertEquals(Page.class, route.second);
        // A second take returns null, so each pending route is handed over only once.
        assertNull(holder.takePending());
        // The empty anonymous body compiles, so RouteListener declares no abstract method; the
        // instance matters here only by identity.
        RouteListener listener = new RouteListener() {
        };
        holder.setListener(listener);
        assertEquals(listener, holder.takeListener());
        // The listener is handed over only once, the same way the route is.
        assertNull(holder.takeListener());
    }

    @Test
    public void alarmsNeedACallbackAndStayUntrackedWithoutTheAlarmService() {
        AlarmScheduler scheduler = new AlarmScheduler(RuntimeEnvironment.getApplication(), "test.ALARM");
        // A null callback is rejected with IllegalArgumentException before any alarm is scheduled.
        assertThrows(IllegalArgumentException.class, () -> scheduler.setOneShot(7, 1000, true, null));
        // The alarm service's name is a hidden string, so no alarm manager is found and no alarm is kept.
        scheduler.setOneShot(7, 1000, true, code -> {
        });
        assertFalse(scheduler.contains(7));
    }

    @Test
    public void imageLoaderCachesInTheFrameworkImageFolder() {
        ImageLoaderHelper.init(RuntimeEnvironment.getApplication());
        ImageLoader loader = ImageLoader.getInstance();
        assertTrue(loader.isInited());
        // init must have created the framework's image cache folder, so that it exists as a
        // directory.
        File dir = new File(StoragePaths.IMAGE_CACHE_DIR);
        assertTrue(dir.isDirectory());
        String uri = "https://cdn.example/img/pic.png";
        // The disk cache names each file after the URI's hashCode followed by its last path
        // segment, so this URI maps to the hash plus "pic.png" inside that folder.
        assertEquals(new File(dir, uri.hashCode() + "pic.png"), loader.getDiskCache().get(uri));
        assertTrue(ImageLoaderHelper.getDisplayOptions().isCacheOnDisk());
    }

    /**
     * Records the steps posted on EventBus in order: config events as their own code and fetch
     * events shifted by 100, so both kinds can share one list without clashing.
     */
    public static class ConfigEvents {
        /**
         * A thread-safe list, because the test thread reads it while events may be posted from a
         * network thread.
         */
        final List<Integer> steps = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onConfig(ConfigEvent event) {
            steps.add(event.what);
        }

        @Subscribe
        public void onFetch(FetchEvent event) {
            steps.add(100 + event.what);
        }
    }

    @Test
    public void remoteConfigPostsItsStepsOnEventBus() throws Exception {
        ConfigEvents events = new ConfigEvents();
        // Registered before any fetch so no step is missed, and unregistered in finally so it
        // receives nothing in other tests.
        EventBus.getDefault().register(events);
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            // Drops the trailing slash from the server root, so the base URL ends at the port.
            AdCoreConfig.setBaseUrl(server.url("/").toString().replaceAll("/$", ""));
            RemoteConfigManager manager = RemoteConfigManager.getInstance(RuntimeEnvironment.getApplication());
            server.enqueue(new MockResponse().setBody("{\"list\":[]}"));
            // The fetch answers asynchronously, so the test waits for both of its steps before
            // checking them.
            manager.fetchConfig(600_000, 20, 1);
            CsjAdsTest.await(() -> events.steps.size() == 2);
            // A successful fetch, here an empty list, posts config step 10 and then 12.
            assertEquals(Arrays.asList(10, 12), events.steps);
            // takeRequest returns null after five seconds without a request, and the next line
            // then fails the test.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals(ApiUrls.REMOTE_CONFIG, request.getPath());
            // The second argument of fetchConfig arrives as pageSize in the JSON body.
            assertEquals(20, new JSONObject(request.getBody().readUtf8()).getInt("pageSize"));

            server.enqueue(new MockResponse().setResponseCode(500));
            // With a 500 answer the same fetch posts 10 and then 11, not 12.
            manager.fetchConfig(600_000, 20, 2);
            CsjAdsTest.await(() -> events.steps.size() == 4);
            server.enqueue(new MockResponse().setBody("{}"));
            // fetchByUrl posts fetch events 0 and 1, seen as 100 and 101, even for an empty
            // object.
            manager.fetchByUrl(server.url("/config.json").toString());
            CsjAdsTest.await(() -> events.steps.size() == 6);
            // The whole trace is two successful-fetch steps, two failed-fetch steps, then the two
            // fetch-by-URL steps.
            assertEquals(Arrays.asList(10, 12, 10, 11, 100, 101), events.steps);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void apiClientSendNeedsItsHiddenHeaderName() {
        // The signed parameters travel in a header whose name is a hidden string; OkHttp takes no empty name.
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class, () -> ApiClient.send(
                RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/api", new JSONObject(), data -> {
                }, error -> {
                }));
        // The message is also passed as the assertion text, so a mismatch shows what was actually
        // thrown.
        assertTrue(thrown.getMessage(), thrown.getMessage().contains("name is empty"));
    }

    @Test
    public void apiClientCallsBecomeNetworkEvents() throws Exception {
        List<NetworkEvent> events = new CopyOnWriteArrayList<>();
        // Keeps only NetworkEvents; other events passing through EventManager are ignored.
        EventManager.Consumer consumer = event -> {
            if (event instanceof NetworkEvent) {
                events.add((NetworkEvent) event);
            }
        };
        EventManager.getInstance().addConsumer(consumer);
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(204));
            server.start();
            // A plain call on the shared client, outside ApiClient.send, is enough to produce a
            // NetworkEvent; close releases the response.
            ApiClient.getClient().newCall(new okhttp3.Request.Builder().url(server.url("/ping")).build()).execute().close();
            CsjAdsTest.await(() -> !events.isEmpty());
        } finally {
            // Removed in finally, so the consumer does not keep collecting events after the test.
            EventManager.getInstance().removeConsumer(consumer);
        }
        assertEquals(204, events.get(0).status);
        assertTrue(events.get(0).url.endsWith("/ping"));
    }

    @Test
    public void gyroscopeTrackerReportsATiltPastItsStep() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric has no gyroscope unless one is added to the shadow sensor manager.
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(sensors).addSensor(gyroscope);
        List<int[]> turns = new CopyOnWriteArrayList<>();
        // The tracker's callback receives the x, y and z turns as ints.
        GyroscopeAngleTracker.getInstance(context, (x, y, z) -> turns.add(new int[]{x, y, z}));
        float[][] speeds = {{0, 0, 0}, {0.505f, 0, 0}, {0.01f, 0, 0}, {5f, 0, 0}};
        for (int i = 0; i < speeds.length; i++) {
            // The shadow calls listeners directly, so every turn is recorded before the loop ends;
            // timestamps are in nanoseconds, one second apart.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                    .setTimestamp((i + 1) * 1_000_000_000L).setValues(speeds[i]).build());
        }
        // The test expects two turns from four readings: after the second reading the speeds add
        // up to 0.505 rad, reported as 50, while the third adds only 0.01 rad, which stays below
        // the step.
        assertEquals(2, turns.size());
        assertEquals(Arrays.asList(50, 0, 0), Arrays.asList(turns.get(0)[0], turns.get(0)[1], turns.get(0)[2]));
        // Past pi/3 the angle stays at pi/3 (index 104).
        assertEquals(104 - 51, turns.get(1)[0]);
    }

    @Test
    public void handlerChainWalksItsHandlersUntilOneClaims() {
        Context context = RuntimeEnvironment.getApplication();
        // Every handler's command key is a hidden string (""), so no command is claimed: the chain is walked to its end.
        assertFalse(HandlerChain.check(context, "{\"\":\"withdraw\",\"x\":{}}"));
        // An unclaimed command starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Input that is not JSON yields false instead of an exception.
        assertFalse(HandlerChain.check(context, "not json"));

        List<String> asked = new CopyOnWriteArrayList<>();
        // check starts at this handler and moves on to the next one only while handle returns
        // false.
        Checker first = new Checker() {
            @Override public boolean handle(Context c, String data) { asked.add("first"); return false; }
        };
        Checker second = new Checker() {
            @Override public boolean handle(Context c, String data) { asked.add("second"); return data.equals("mine"); }
        };
        Checker third = new Checker() {
            @Override public boolean handle(Context c, String data) { asked.add("third"); return true; }
        };
        first.setNext(second);
        second.setNext(third);
        // The second handler claims "mine", so the walk stops there and the third is never asked.
        assertTrue(first.check(context, "mine"));
        assertEquals(Arrays.asList("first", "second"), asked);
    }

    @Test
    public void reportClientPostsEncryptedRevenueAndPlainReports() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            AdCoreConfig.setBaseUrl(server.url("/").toString().replaceAll("/$", ""));
            ReportClient client = new ReportClient(RuntimeEnvironment.getApplication());
            // 1.23456 rounds to 1.235, because the dropped digits 56 are more than half of the
            // last kept place.
            assertEquals("1.235", client.roundToThreeDecimals(1.23456).toString());

            List<Object> answers = new CopyOnWriteArrayList<>();
            server.enqueue(new MockResponse().setBody("{\"ok\":1}"));
            // Both callbacks feed one list, so the success answer and any error line up by
            // position.
            client.postEncrypted("ev", 1, 1.23456, answers::add, answers::add);
            CsjAdsTest.await(() -> answers.size() == 1);
            assertEquals(1, ((JSONObject) answers.get(0)).getInt("ok"));
            // Every field name is a hidden string, so one field is left: the cipher text of the report.
            JSONObject body = new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
            // AES in ECB mode with PKCS5 padding, keyed with the bytes of AESUtils.KEY, undoes the
            // body's encryption.
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                    com.polestar.core.encode.AESUtils.KEY.getBytes(), "AES"));
            // Base64 flag 0 is the default alphabet, with line breaks allowed.
            JSONObject report = new JSONObject(new String(cipher.doFinal(android.util.Base64.decode(body.getString(""), 0))));
            assertTrue(report.getLong("") != 0);

            server.enqueue(new MockResponse().setResponseCode(500));
            client.postStatus("closed", 2, answers::add, answers::add);
            CsjAdsTest.await(() -> answers.size() == 2);
            // A 500 answer reaches the error callback as a VolleyError.
            assertTrue(answers.get(1) instanceof com.android.volley.VolleyError);
            // postStatus sends its status string as plain JSON, without encryption.
            assertEquals("closed", new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8()).getString(""));

            server.enqueue(new MockResponse().setBody("{}"));
            // postRequest sends the given JSON as the body unchanged.
            new EventUploader(RuntimeEnvironment.getApplication()).postRequest(new JSONObject().put("a", 1), answers::add, answers::add);
            CsjAdsTest.await(() -> answers.size() == 3);
            assertEquals("{\"a\":1}", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());

            server.enqueue(new MockResponse().setBody("{\"logged\":true}"));
            // Called without callbacks, so the test checks the request the server received instead
            // of an answer.
            AdEventReporter.getInstance(RuntimeEnvironment.getApplication()).uploadWithCallbacks(1, "/api/log", "report", "cmd7", "bt9");
            RecordedRequest log = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("POST /api/log", log.getMethod() + " " + log.getPath());
            JSONObject sent = new JSONObject(log.getBody().readUtf8());
            // The last three arguments travel as methodName, cmd and btId.
            assertEquals("report cmd7 bt9", sent.getString("methodName") + " " + sent.getString("cmd") + " " + sent.getString("btId"));
            // Two answers queued in request order: the first call gets the JSON and the second
            // call the 500.
            server.enqueue(new MockResponse().setBody("{\"logged\":true}"));
            server.enqueue(new MockResponse().setResponseCode(500));
            EventUploader uploader = new EventUploader(RuntimeEnvironment.getApplication());
            uploader.request(1, "/api/log", "report", "cmd7", "bt9", answers::add, answers::add);
            CsjAdsTest.await(() -> answers.size() == 4);
            assertTrue(((JSONObject) answers.get(3)).getBoolean("logged"));
            uploader.request(1, "/api/log", "report", "cmd7", "bt9", answers::add, answers::add);
            CsjAdsTest.await(() -> answers.size() == 5);
            assertTrue(answers.get(4) instanceof com.android.volley.VolleyError);
        }
    }

    @Test
    public void adEventsWithHiddenTopicsAreNotUploaded() {
        // The topic count is read before and after the two reports; an unchanged count means
        // neither report added a topic.
        List<String> before = com.polestar.core.statistics.third_party.huren.huojian().getTopics();
        int count = before.size();
        AdEventReporter reporter = AdEventReporter.getInstance(RuntimeEnvironment.getApplication());
        reporter.reportType2("7", "show", "s", 3, null);
        reporter.reportSceneKindZero(new com.polestar.core.base.common.ad.SceneAdRequest("9", "home", "tab"), "click", "s", 0, null);
        assertEquals(count, com.polestar.core.statistics.third_party.huren.huojian().getTopics().size());
    }

    /** Points the framework's fixed hosts at the local server. */
    private static void rewriteHostsTo(MockWebServer server) {
        // The scheme and host, up to the first slash after them, are replaced by the server root,
        // which ends in a slash itself, so each path is kept behind a single slash.
        com.polestar.core.base.net.RequestQueueProvider.setUrlRewriter(
                url -> url.replaceFirst("^https?://[^/]+/", server.url("/").toString()));
    }

    @Test
    public void anIpChangeResendsTheDeviceFlagsOnceIn30Seconds() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            rewriteHostsTo(server);
            // The cast holds only when the test application class is GameApplication;
            // initAfterPrivacy is what registers the connectivity receiver.
            com.obraren.game.web.GameApplication app = (com.obraren.game.web.GameApplication) RuntimeEnvironment.getApplication();
            app.initAfterPrivacy();
            android.content.Intent change = new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            // The first receiver registered for the connectivity action is taken to be the network
            // change receiver.
            sensor.scenead.ext.NetworkChangeReceiver receiver = (sensor.scenead.ext.NetworkChangeReceiver)
                    shadowOf(app).getReceiversForIntent(change).get(0);
            // The wait starts at construction; the last upload was long ago.
            receiver.setLastUploadTime(0);
            server.enqueue(new MockResponse().setBody("{}"));
            app.sendBroadcast(change);
            // The upload is done once the IP address has been stored in the SceneAdExt_SP
            // preferences.
            CsjAdsTest.await(() -> new PreferenceStore(app, "SceneAdExt_SP").contains("ext_ip_address"));
            RecordedRequest upload = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/publish_indicator_collect_service/api/indicator/collect/uploadIndicator", upload.getPath());
            // The body field "00000" carries the flag value "1".
            assertEquals("1", new JSONObject(upload.getBody().readUtf8()).getString("00000"));

            app.sendBroadcast(change);
            // Runs pending main-looper work so a second upload, if one were sent, would go out
            // now.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // No request within a second shows the second change came too soon to upload again.
            assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        } finally {
            // The rewriter is reset in finally so later tests reach their usual hosts.
            com.polestar.core.base.net.RequestQueueProvider.setUrlRewriter(null);
        }
    }

    @Test
    public void riskInfoIsStoredAndTodaysRewardCountTakesTheLarger() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            rewriteHostsTo(server);
            Context context = RuntimeEnvironment.getApplication();
            PreferenceStore store = new PreferenceStore(context, "SceneAdExt_SP");
            // Two answers in request order: first the risk info, then the indicator list.
            server.enqueue(new MockResponse().setBody("{\"rewardVideoLimitCount\":5,\"isBlack\":true}"));
            server.enqueue(new MockResponse().setBody("[{\"indicatorValue\":7}]"));
            // queryRiskInfo stores the limit and the black and white flags, then asks for
            // indicator 32002, whose value 7 is kept under today's key.
            new sensor.scenead.ext.RiskIndicatorFetcher(context).queryRiskInfo(true);
            String today = com.polestar.core.ext.SceneAdSdkExt.getDateTimeKey();
            CsjAdsTest.await(() -> store.getInt(today) == 7);
            assertEquals(5, store.getInt("ext_reward_video_limit_count"));
            assertTrue(store.getBoolean("ext_black"));
            assertFalse(store.getBoolean("ext_white"));
            assertEquals("/publish_indicator_service/api/risk/queryUserRiskInfo", server.takeRequest().getPath());
            assertEquals("{\"indicatorCodeList\":[\"32002\"]}", server.takeRequest().getBody().readUtf8());

            // A smaller server count leaves the local one.
            server.enqueue(new MockResponse().setBody("[{\"indicatorValue\":3}]"));
            new sensor.scenead.ext.RiskIndicatorFetcher(context).fetchRewardIndicator(5, false, false);
            // Waiting for the request first and then idling the main looper delivers the answer
            // before the count is checked.
            server.takeRequest(5, TimeUnit.SECONDS);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The server's 3 is below the stored 7, so the stored count stays.
            assertEquals(7, store.getInt(today));
        } finally {
            com.polestar.core.base.net.RequestQueueProvider.setUrlRewriter(null);
        }
    }

    @Test
    public void queuedStatsAreTakenAtTwentyOrFifteenSecondsAfterTheLastFlush() throws Exception {
        AdCoreConfig.init(RuntimeEnvironment.getApplication(), "test");
        // The constructor starts the flusher's work, so the test then only waits for the stored
        // counts.
        BatchFlusher flusher = new BatchFlusher(new StatContext());
        for (int i = 0; i < 19; i++) {
            flusher.add("evt" + i, new JSONObject().put("n", i));
        }
        CsjAdsTest.await(() -> waitingStats() == 19);
        // Without an event list, enqueue stores nothing.
        flusher.enqueue(new JSONObject()); // no event list: nothing is stored
        // The single listed event brings the waiting count to 20.
        flusher.enqueue(new JSONObject("{\"list\":[{\"event\":\"page\",\"properties\":{\"id\":1}}]}"));
        CsjAdsTest.await(() -> waitingStats() == 20);
        flusher.add("evt19", null);
        // Twenty are waiting, yet nothing is taken until the next add; after it the waiting count
        // falls to 0.
        CsjAdsTest.await(() -> waitingStats() == 0);

        flusher.add("late", null);
        CsjAdsTest.await(() -> waitingStats() == 1);
        // Fourteen seconds of main-looper time, plus a short real pause for background work, are
        // not enough to take the lone stat.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(14, TimeUnit.SECONDS);
        Thread.sleep(200);
        assertEquals(1, waitingStats());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The fifteenth second after the last flush takes it.
        CsjAdsTest.await(() -> waitingStats() == 0);
    }

    @Test
    public void aTakenBatchIsUploadedAndPurgedOnlyOnceTheServerHasIt() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            AdCoreConfig.init(RuntimeEnvironment.getApplication(), "test");
            AdCoreConfig.setBaseUrl(server.url("/").toString().replaceAll("/$", ""));
            // The tables are emptied first so every count in this test starts at zero.
            offMainThread(() -> { StatRepository.getDatabase().clearAllTables(); return 0; });
            server.enqueue(new MockResponse().setResponseCode(500));
            BatchFlusher flusher = new BatchFlusher(new StatContext());
            for (int i = 0; i < 20; i++) {
                flusher.add("evt" + i, null);
            }
            RecordedRequest failed = takeRequest(server);
            assertEquals(StatRepository.UPLOAD_PATH, failed.getPath());
            // All 20 stats travel together in one array.
            assertEquals(20, new JSONObject(failed.getBody().readUtf8()).getJSONArray("").length());
            // The 500 answer leaves every taken stat stored, so none are lost.
            assertEquals(20, storedStats());

            // The next start takes them again; this time the server has them, and the start after purges them.
            server.enqueue(new MockResponse().setBody("{}"));
            // A new flusher takes the stored stats again at start.
            new BatchFlusher(new StatContext());
            assertEquals(20, new JSONObject(takeRequest(server).getBody().readUtf8()).getJSONArray("").length());
            // After the successful upload the rows stay but are marked as uploaded.
            CsjAdsTest.await(() -> offMainThread(() -> count("SELECT COUNT(*) FROM stat WHERE uploadSuccess = 1")) == 20);
            new BatchFlusher(new StatContext());
            // The next start deletes the rows already marked as uploaded.
            CsjAdsTest.await(() -> storedStats() == 0);
        }
    }

    /** Volley sends a request for a URL once the answer to the last one is handed over on the main looper. */
    private static RecordedRequest takeRequest(MockWebServer server) throws InterruptedException {
        RecordedRequest request = null;
        // At most 500 rounds of idling plus 10 ms of waiting, about five seconds in all; the
        // result is null if nothing arrives.
        for (int i = 0; i < 500 && request == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            request = server.takeRequest(10, TimeUnit.MILLISECONDS);
        }
        return request;
    }

    private static int storedStats() {
        // Counts every row, whether uploaded or not.
        return offMainThread(() -> count("SELECT COUNT(*) FROM stat"));
    }

    private static int count(String sql) {
        try (android.database.Cursor cursor = StatRepository.getDatabase().query(sql, null)) {
            // A COUNT query always returns one row, so moveToFirst finds it and the cursor is
            // closed by the try block.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static int waitingStats() {
        // Counts through the DAO, which is the number the flusher tests watch as waiting.
        return offMainThread(() -> StatRepository.getStatDao().count());
    }

    /** Room answers no query on the main thread. */
    private static int offMainThread(java.util.concurrent.Callable<Integer> query) {
        // The query runs on a new thread while get blocks the caller until it finishes.
        java.util.concurrent.FutureTask<Integer> count = new java.util.concurrent.FutureTask<>(query);
        new Thread(count).start();
        try {
            return count.get();
        } catch (Exception e) {
            // Any failure in the query, or an interrupted wait, becomes an AssertionError so the
            // test fails with its cause.
            throw new AssertionError(e);
        }
    }
}
