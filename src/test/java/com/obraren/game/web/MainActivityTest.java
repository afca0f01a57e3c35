/*
 * Robolectric tests that drive MainActivity and its MainWebFragment through the WebViewClient
 * installed on the fragment's WebView. Each test calls start() first, and tearDown() then pauses,
 * stops and destroys that activity. They cover the game page load and its launch overlay, error
 * and offline handling, asset interception, the anti-addiction timers, event uploads to a
 * MockWebServer, and the privacy and notification prompts. Tests also set shared state such as
 * AppState, SessionStore, the default time zone, a system property and the event base URL. The
 * counters, the zone and the property are put back in finally blocks.
 */
package com.obraren.game.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obraren.game.base.widget.CommonErrorView;
import com.obraren.game.base.widget.NoNetworkDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AppState;
import unnamed.PermissionTimeStore;
import unnamed.SessionStore;
import unnamed.StorageKeys;

import com.branevan.game.utils.util.PrefsUtil;
import com.polestar.core.support.api.AntiAddictionAPI;
import org.json.JSONObject;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import com.branevan.game.data.net.RequestNetData;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainWebFragment fragment;

    private void start() {
        // setup() runs create, start and resume, so the page load and any dialogs have already
        // happened when start() returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        fragment = (MainWebFragment) controller.get().getFragmentManager().findFragmentById(R.id.main_container);
    }

    @After
    public void tearDown() {
        // This relies on start() having run; a test that never sets controller would throw here.
        controller.pause().stop().destroy();
    }

    private WebView webView() {
        // The WebView is taken as child 0 of webview_container, and every helper below goes
        // through it.
        return (WebView) ((ViewGroup) fragment.getView().findViewById(R.id.webview_container)).getChildAt(0);
    }

    private WebViewClient client() {
        return shadowOf(webView()).getWebViewClient();
    }

    private String loadedUrl() {
        // Returns the last URL passed to loadUrl on this WebView, or null if nothing was loaded.
        return shadowOf(webView()).getLastLoadedUrl();
    }

    /**
     * Builds the minimal GET request that the client callbacks read. mainFrame tells whether a
     * failure concerns the page itself or one of its resources.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static WebResourceError error() {
        return new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "host lookup"; }
        };
    }

    private void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports being offline; otherwise a connected
        // Wi-Fi network is set.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void coldStartShowsTheGamePageUnderTheLaunchOverlay() {
        start();
        // The game page URL must carry numeric fun and id query values. The loaded URL doubles as
        // the failure message.
        assertTrue(loadedUrl(), loadedUrl().matches(
                "https://h5\\.gameportal\\.example/game/game/1001/index\\.html\\?fun=\\d+&id=\\d+"));
        // The launch overlay stays visible until the page reports that it has finished.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.launcher_loading).getVisibility());
    }

    @Test
    public void pageFinishedHidesTheOverlayAndReachesTheActivity() {
        start();
        // The flag is cleared first, so the check below proves that onPageFinished sets it.
        AppState.INSTANCE.setSplashShown(false);
        client().onPageFinished(webView(), loadedUrl());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.launcher_loading).getVisibility());
        assertTrue(AppState.INSTANCE.getSplashShown());
    }

    @Test
    public void loadErrorShowsTheErrorViewWhoseRefreshReloads() {
        start();
        client().onReceivedError(webView(), request(loadedUrl() + "x.png", false), error());
        // A failed image under the page is a sub-resource, so no error view is inflated.
        assertNull("a sub-resource error shows no error view", fragment.getView().findViewById(R.id.error_refresh));

        client().onReceivedError(webView(), request(loadedUrl(), true), error());
        View refresh = fragment.getView().findViewById(R.id.error_refresh);
        // The refresh button sits two levels inside the CommonErrorView.
        View errorView = (View) refresh.getParent().getParent();
        assertTrue(errorView instanceof CommonErrorView);
        assertEquals(View.VISIBLE, errorView.getVisibility());

        // A blank page is loaded first, so the next check can only pass if refresh itself loads
        // the game URL again.
        webView().loadUrl("about:blank");
        refresh.performClick();
        assertTrue(loadedUrl().contains("/index.html?fun="));
        assertEquals(View.GONE, errorView.getVisibility());
    }

    @Test
    public void offlineShowsTheNoNetworkDialogWhoseConfirmReloads() {
        setNetwork(false);
        start();
        // While offline, nothing is loaded and the NoNetworkDialog is shown instead.
        assertNull(loadedUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoNetworkDialog);
        assertTrue(dialog.isShowing());

        // The network is restored before confirming, so the confirm button both dismisses the
        // dialog and loads the page.
        setNetwork(true);
        dialog.findViewById(R.id.no_network_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(loadedUrl().contains("/index.html?fun="));
    }

    @Test
    public void requestsUnderTheGameUrlAreServedFromAssetsWhenHeld() throws IOException {
        start();
        String page = loadedUrl();
        // base is the page URL up to index.html, the directory that local files are matched
        // against.
        String base = page.substring(0, page.indexOf("index.html"));
        // The page itself is left to the network.
        assertNull(client().shouldInterceptRequest(webView(), request(page, true)));

        WebResourceResponse local = client().shouldInterceptRequest(webView(), request(base + "js/main.js", false));
        assertNotNull(local);
        assertTrue(read(local.getData()).contains("window.localres"));
        assertEquals("text/javascript", local.getMimeType());

        // A file that is not held locally is not intercepted, and neither is the same path on
        // another host.
        assertNull(client().shouldInterceptRequest(webView(), request(base + "js/other.js", false)));
        assertNull(client().shouldInterceptRequest(webView(), request("https://cdn.example/js/main.js", false)));
    }

    @Test
    public void playOverTheDailyLimitStopsTheGame() {
        start();
        SessionStore store = SessionStore.getInstance();
        try {
            // addToCounter returns the total after adding, so adding 0 just reads it. Adding the
            // difference sets the total to 3,590,000 ms, ten seconds short of an hour. Idling ten
            // seconds then brings the timer to 3,600,000 ms, where the test expects the limit
            // dialog.
            store.addToCounter((int) (3_590_000 - store.addToCounter(0)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(controller.get().getString(R.string.addiction_limit_exceeded),
                    shadowOf(dialog).getMessage().toString());
            // Confirming the dialog and running the queued work must finish the activity.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(controller.get().isFinishing());
        } finally {
            // Resetting the counters keeps later tests from starting with the raised total.
            store.resetCounters();
        }
    }

    @Test
    public void playTimeGrowsOneTickPerIntervalWhateverTheOrderOfResumeAndPause() {
        start();
        SessionStore store = SessionStore.getInstance();
        try {
            long before = store.addToCounter(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            // Sixty seconds of idling must add exactly 60,000 ms. A pause and resume between the
            // two halves must neither drop a tick nor start a second timer.
            assertEquals(60_000, store.addToCounter(0) - before);
        } finally {
            store.resetCounters();
        }
    }

    @Test
    public void inModeTwoTheNightRuleStopsTheGameAtEleven() {
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // The zone in which it is now 23:30.
        int offset = (int) Math.floorMod(TimeUnit.MINUTES.toMillis(23 * 60 + 30) - now, TimeUnit.DAYS.toMillis(1));
        // floorMod gives the offset in [0, 24 h) that turns now into 23:30 local time, and offsets
        // over 12 h are moved down by one day to stay within ±12 h. Example: at 10:00 UTC the
        // remainder is 13.5 h, which becomes -10.5 h, and 10:00 minus 10:30 is 23:30 of the day
        // before.
        TimeZone.setDefault(new SimpleTimeZone(offset > TimeUnit.HOURS.toMillis(12) ? offset - (int) TimeUnit.DAYS.toMillis(1) : offset, "night"));
        // Mode 2 is chosen through the system property named by AntiAddictionAPI.MODE_PROPERTY. It
        // is cleared in finally, together with the time zone.
        System.setProperty(AntiAddictionAPI.MODE_PROPERTY, "2");
        try {
            start();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // With local time at 23:30 in mode 2, the dialog shown right after start must carry
            // the night message.
            assertEquals(controller.get().getString(R.string.addiction_night), shadowOf(dialog).getMessage().toString());
        } finally {
            System.clearProperty(AntiAddictionAPI.MODE_PROPERTY);
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void afterTheAgreementPageLoadsAreReported() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Points event uploads at the mock server, using its root URL with the trailing slash
            // removed.
            RequestNetData.setBaseUrl(server.url("/").toString().replaceAll("/$", ""));
            // The agreement is set before start so that the page-load events are uploaded.
            AppState.INSTANCE.setPrivacyAgreed(true);
            start();
            String url = loadedUrl();
            client().onPageFinished(webView(), url);
            client().onReceivedError(webView(), request(url, true), error());
            Map<String, List<JSONObject>> events = new HashMap<>();
            // Drains uploads until none arrives for one second, since takeRequest returns null on
            // timeout. The first data entry of each body is filed under its eventName, in arrival
            // order.
            for (RecordedRequest sent; (sent = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
                JSONObject event = new JSONObject(sent.getBody().readUtf8()).getJSONArray("data").getJSONObject(0);
                events.computeIfAbsent(event.getString("eventName"), name -> new ArrayList<>()).add(event.getJSONObject("parameters"));
            }
            assertEquals(url, events.get("webview_load_url").get(0).getString("url_path"));
            assertEquals(url, events.get("webview_load_url_response").get(0).getString("url_path"));
            List<JSONObject> finished = events.get("webview_load_url_finish");
            // The first finish event is the successful page load, with a non-negative load time.
            // The second comes from the main-frame error and is marked failed.
            assertTrue(finished.get(0).getBoolean("url_load_is_success"));
            assertTrue(finished.get(0).getLong("url_load_time") >= 0);
            assertFalse(finished.get(1).getBoolean("url_load_is_success"));
        }
    }

    @Test
    public void aStartAfterTheAgreementAsksForNotificationsOnceADay() {
        AppState.INSTANCE.setPrivacyAgreed(true);
        // Recording the current time means the first start falls within the day, so it asks for
        // nothing.
        PermissionTimeStore.INSTANCE.recordTime(StorageKeys.splashPermissionKey);
        start();
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
        // The first activity is torn down by hand; tearDown handles the second.
        controller.pause().stop().destroy();

        // Writing a time 25 hours old under the same key pushes the last prompt past a day, so the
        // second start must ask for POST_NOTIFICATIONS.
        PrefsUtil.getPrefs(RuntimeEnvironment.getApplication()).putLong(StorageKeys.splashPermissionKey,
                System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25));
        start();
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void agreeingToThePrivacyPolicyRunsTheDeferredStartAndAsksForNotifications() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            RequestNetData.setBaseUrl(server.url("/").toString().replaceAll("/$", ""));
            start();
            // With no earlier agreement, start shows the privacy dialog.
            AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
            agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the start work that was held back until agreement.
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(AppState.INSTANCE.getPrivacyAgreed());
            // Waits up to five seconds for the first upload, which must be the WhaleInit event at
            // /api/event/upload.
            RecordedRequest whaleInit = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/api/event/upload", whaleInit.getPath());
            assertTrue(whaleInit.getBody().readUtf8().contains("\"WhaleInit\""));
            assertEquals(android.Manifest.permission.POST_NOTIFICATIONS,
                    shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
        }
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheApp() {
        start();
        // Declining the privacy dialog must finish the activity and leave the agreement unset.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        assertFalse(AppState.INSTANCE.getPrivacyAgreed());
    }

    /**
     * Reads the whole stream and decodes it as UTF-8; transferTo needs Java 9 or later.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }
}
