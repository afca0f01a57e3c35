/*
 * Tests the anti-addiction timer and rules, analytics upload, per-scene permission timing, region
 * check, account registration and Flutter call wrapper of the game shell under Robolectric.
 * Network tests point the base URLs at a MockWebServer and parse the JSON bodies it records.
 * Preference-backed tests write straight into the "game_prefs" shared preferences to set up state.
 * AddictionGuard, SessionStore and the reporters are shared singletons, so tests apply their own
 * recording policy and reset counters they change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.branevan.game.data.net.RequestNetData;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.net.ResponseCallback;
import com.obraren.game.commongamenew.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PrivacyServicesTest {

    /** Records which policy callbacks fire. */
    static class RecordingPolicy implements AddictionPolicy {
        /**
         * Entries appear in the order the policy methods were called.
         */
        final List<String> calls = new ArrayList<>();
        public void onLimitExceeded() { calls.add("limit"); }
        public void reportAtNight() { calls.add("night"); }
        public void reportUnderLimit() { calls.add("under"); }
        public void reportOverLimit() { calls.add("over"); }
    }

    private static String url(MockWebServer server) {
        // The server's root URL without its trailing slash, which is the form the base-URL setters
        // receive.
        return server.url("/").toString().replaceAll("/$", "");
    }

    private static void setAppConfig(String key, String value) {
        // Writes into game_prefs under "app_config_" plus the key, where the region check reads
        // its config. commit makes the write synchronous, so the next call sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences("game_prefs", Context.MODE_PRIVATE)
                .edit().putString("app_config_" + key, value).commit();
    }

    @Test
    public void playCheckFiresTheLimitOnceAndStopsPollingButNotUnderTheLimit() throws Exception {
        RecordingPolicy policy = new RecordingPolicy();
        // The guard's periodic check now reports to this recording policy.
        AddictionGuard.getInstance().applyPolicy(policy);
        SessionStore store = SessionStore.getInstance();
        store.resetCounters();
        // Five minutes of main-looper time run the periodic check with counters at zero, and
        // nothing fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(policy.calls.isEmpty());

        // addToCounter(0) reads the total without changing it. Adding the difference sets it to
        // 3,590,000 ms, 10 s short of 3,600,000 ms (one hour), and the next 10 s of looper time
        // cross that mark.
        store.addToCounter((int) (3_590_000 - store.addToCounter(0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // A further five minutes adds no second call, showing that polling stopped once the limit
        // fired.
        assertEquals(List.of("limit"), policy.calls);

        // A daily count stored on an earlier day ("0" then "9": the separator is a hidden string) restarts.
        Field prefs = SessionStore.class.getDeclaredField("store");
        // Reflection reaches the store's private preference store so a stale day can be planted
        // directly.
        prefs.setAccessible(true);
        ((PreferenceStore) prefs.get(store)).putString(StringDecoder.decode(""), "09");
        // The stale day makes the daily count restart, so adding 4 returns 4 instead of adding to
        // the stored total.
        assertEquals(4, store.addDailyCount(4));
        // Counters are reset so the planted state does not carry into later tests.
        store.resetCounters();
    }

    @Test
    public void nightAndDailyLimitRules() {
        // Hours 8 and 21 are allowed while 7 and 22 are not, fixing both edges of the allowed
        // range.
        assertFalse(AntiAddictionTask.isAllowedHour(7));
        assertTrue(AntiAddictionTask.isAllowedHour(8));
        assertTrue(AntiAddictionTask.isAllowedHour(21));
        assertFalse(AntiAddictionTask.isAllowedHour(22));

        RecordingPolicy policy = new RecordingPolicy();
        AddictionGuard.getInstance().applyPolicy(policy);
        // run checks once on the calling thread and reports to the policy applied just above.
        new AntiAddictionTask().run();
        // At night the night report comes first; by day the stored limit (none here, so 0) is reached.
        assertEquals(List.of(AntiAddictionTask.isNight() ? "night" : "over"), policy.calls);
    }

    @Test
    public void analyticsSendsTheUrlWithoutQueryAndTheTimeSinceStart() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            RequestNetData.setBaseUrl(url(server));
            // The query after "?" is dropped from the reported url_no_query.
            AnalyticsReporter.INSTANCE.trackWebviewLoadUrl("https://h/a/index.html?fun=1");
            // takeRequest waits up to five seconds, since the upload can arrive after the call
            // returns.
            JSONObject sent = JSONObject.parseObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
            // Events go out as an array under "data", and the first event's "parameters" object
            // holds the fields.
            JSONObject parameters = sent.getJSONArray("data").getJSONObject(0).getJSONObject("parameters");
            assertEquals("https://h/a/index.html", parameters.getString("url_no_query"));

            // A start time 500 ms back means the loading event must report at least 500 ms. The 5
            // s ceiling allows for a slow run.
            AnalyticsReporter.INSTANCE.setAppStartTime(System.currentTimeMillis() - 500);
            AnalyticsReporter.INSTANCE.trackAppLoading("finish");
            sent = JSONObject.parseObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
            long elapsed = sent.getJSONArray("data").getJSONObject(0).getJSONObject("parameters")
                    .getLongValue("app_loading_elapsed_time");
            assertTrue(String.valueOf(elapsed), elapsed >= 500 && elapsed < 5000);
        }
    }

    @Test
    public void permissionPromptIsAllowedOncePerDayAndScene() {
        assertTrue(PermissionTimeStore.INSTANCE.shouldRequest("scene"));
        PermissionTimeStore.INSTANCE.recordTime("scene");
        // Recording a time blocks that scene only, so "other" is still due.
        assertFalse(PermissionTimeStore.INSTANCE.shouldRequest("scene"));
        assertTrue(PermissionTimeStore.INSTANCE.shouldRequest("other"));
        RuntimeEnvironment.getApplication().getSharedPreferences("game_prefs", Context.MODE_PRIVATE)
                .edit().putLong("scene", System.currentTimeMillis() - 25 * 3600_000L).commit();
        assertTrue(PermissionTimeStore.INSTANCE.shouldRequest("scene"));
    }

    @Test
    public void regionCodesInsideTheListAreRestricted() {
        Application app = RuntimeEnvironment.getApplication();
        // With no region code stored, the app is not restricted.
        assertFalse(RegionChecker.INSTANCE.isRestrictedRegion(app));
        // The codes on each side bound the restricted set. 17 and 24 are in while 16 and 25 are
        // out, 60 is in and 61 out, and 95 is in and 96 out.
        for (String code : new String[]{"1", "17", "24", "37", "60", "72", "95"}) {
            setAppConfig("61", code);
            assertTrue(code, RegionChecker.INSTANCE.isRestrictedRegion(app));
        }
        for (String code : new String[]{"16", "25", "61", "96"}) {
            setAppConfig("61", code);
            assertFalse(code, RegionChecker.INSTANCE.isRestrictedRegion(app));
        }
        setAppConfig("61", "abc");
        // A non-numeric code fails number parsing, and the NumberFormatException reaches the
        // caller.
        assertThrows(NumberFormatException.class, () -> RegionChecker.INSTANCE.isRestrictedRegion(app));
    }

    private static List<Object> register(MockWebServer server) {
        List<Object> answers = new ArrayList<>();
        // The callback stores either the parsed response or "fail " plus the message, and the loop
        // below waits for one of them.
        new GameAccountRegistrar().register("user", "pw", "Zhang San", "110101199003074578", new ResponseCallback<Object>() {
            public void onSuccess(Object response) { answers.add(response); }
            public void onFail(String msg) { answers.add("fail " + msg); }
        });
        // Runs up to 50 rounds of 100 ms of main-looper time plus 50 ms of real sleep. This lets
        // work on other threads finish and the callback posted to the main looper run.
        for (int i = 0; i < 50 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return answers;
    }

    @Test
    public void accountRegistrationSendsTheFieldsAndHandsOnTheAnswer() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            AdCoreConfig.setBaseUrl(url(server));
            // The two queued replies serve the two registrations in order: the first succeeds and
            // the second fails with status 500.
            server.enqueue(new MockResponse().setBody("{\"code\":0}"));
            server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));

            List<Object> answers = register(server);
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            // The request path is the registration path constant after the server's root.
            assertEquals(ApiUrls.GAME_ACCOUNT_REGISTER, request.getPath());
            JSONObject body = JSONObject.parseObject(request.getBody().readUtf8());
            assertEquals("user", body.getString("userName"));
            assertEquals("pw", body.getString("password"));
            assertEquals("Zhang San", body.getString("realname"));
            assertEquals("110101199003074578", body.getString("idcard"));
            assertEquals(0, ((JSONObject) answers.get(0)).getIntValue("code"));

            // A 500 reply reaches onFail as the status code, a space and the body.
            assertEquals(List.of("fail 500 down"), register(server));
        }
    }

    @Test
    public void flutterRecordsAndBatchResults() {
        // The log payload names its service "flutter".
        assertEquals("flutter", new FlutterLogPayload(new org.json.JSONObject()).buildLogJson().optString("service"));

        Map<String, Object> arguments = new HashMap<>();
        arguments.put("method", "query");
        arguments.put("sql", "SELECT 1");
        FlutterMethodCall call = new FlutterMethodCall(arguments, false);
        assertEquals("SELECT 1", call.getValue("sql"));
        assertFalse(call.hasKey("transactionId"));
        // The result handler keeps 5, which addSuccess then appends as a map with the key
        // "result".
        call.resultHandler().success(5);
        List<Map<String, Object>> results = new ArrayList<>();
        call.addSuccess(results);
        assertEquals(List.of(Map.of("result", 5)), results);

        FlutterMethodCall silent = new FlutterMethodCall(arguments, true);
        silent.addSuccess(results);
        silent.addError(results);
        // With the second constructor argument true, neither addSuccess nor addError adds an
        // entry, so results still holds one.
        assertEquals(1, results.size());
        // isInTransaction gives null, not false, when the arguments carry no transactionId.
        assertNull(call.isInTransaction());
    }
}
