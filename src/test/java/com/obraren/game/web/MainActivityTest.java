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
import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AppState;
import unnamed.SessionStore;

import com.branevan.game.data.net.RequestNetData;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainWebFragment fragment;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        fragment = (MainWebFragment) controller.get().getFragmentManager().findFragmentById(R.id.main_container);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private WebView webView() {
        return (WebView) ((ViewGroup) fragment.getView().findViewById(R.id.webview_container)).getChildAt(0);
    }

    private WebViewClient client() {
        return shadowOf(webView()).getWebViewClient();
    }

    private String loadedUrl() {
        return shadowOf(webView()).getLastLoadedUrl();
    }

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
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void coldStartShowsTheGamePageUnderTheLaunchOverlay() {
        start();
        assertTrue(loadedUrl(), loadedUrl().matches(
                "https://h5\\.gameportal\\.example/game/game/1001/index\\.html\\?fun=\\d+&id=\\d+"));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.launcher_loading).getVisibility());
    }

    @Test
    public void pageFinishedHidesTheOverlayAndReachesTheActivity() {
        start();
        AppState.INSTANCE.setSplashShown(false);
        client().onPageFinished(webView(), loadedUrl());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.launcher_loading).getVisibility());
        assertTrue(AppState.INSTANCE.getSplashShown());
    }

    @Test
    public void loadErrorShowsTheErrorViewWhoseRefreshReloads() {
        start();
        client().onReceivedError(webView(), request(loadedUrl() + "x.png", false), error());
        assertNull("a sub-resource error shows no error view", fragment.getView().findViewById(R.id.error_refresh));

        client().onReceivedError(webView(), request(loadedUrl(), true), error());
        View refresh = fragment.getView().findViewById(R.id.error_refresh);
        View errorView = (View) refresh.getParent().getParent();
        assertTrue(errorView instanceof CommonErrorView);
        assertEquals(View.VISIBLE, errorView.getVisibility());

        webView().loadUrl("about:blank");
        refresh.performClick();
        assertTrue(loadedUrl().contains("/index.html?fun="));
        assertEquals(View.GONE, errorView.getVisibility());
    }

    @Test
    public void offlineShowsTheNoNetworkDialogWhoseConfirmReloads() {
        setNetwork(false);
        start();
        assertNull(loadedUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoNetworkDialog);
        assertTrue(dialog.isShowing());

        setNetwork(true);
        dialog.findViewById(R.id.no_network_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(loadedUrl().contains("/index.html?fun="));
    }

    @Test
    public void requestsUnderTheGameUrlAreServedFromAssetsWhenHeld() throws IOException {
        start();
        String page = loadedUrl();
        String base = page.substring(0, page.indexOf("index.html"));
        assertNull(client().shouldInterceptRequest(webView(), request(page, true)));

        WebResourceResponse local = client().shouldInterceptRequest(webView(), request(base + "js/main.js", false));
        assertNotNull(local);
        assertTrue(read(local.getData()).contains("window.localres"));

        assertNull(client().shouldInterceptRequest(webView(), request(base + "js/other.js", false)));
        assertNull(client().shouldInterceptRequest(webView(), request("https://cdn.example/js/main.js", false)));
    }

    @Test
    public void playOverTheDailyLimitStopsTheGame() {
        start();
        SessionStore store = SessionStore.getInstance();
        try {
            store.addToCounter((int) (3_590_000 - store.addToCounter(0)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(controller.get().getString(R.string.addiction_limit_exceeded),
                    shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(controller.get().isFinishing());
        } finally {
            store.resetCounters();
        }
    }

    @Test
    public void agreeingToThePrivacyPolicyRunsTheDeferredStartAndAsksForNotifications() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            RequestNetData.setBaseUrl(server.url("/").toString().replaceAll("/$", ""));
            start();
            AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
            agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(AppState.INSTANCE.getPrivacyAgreed());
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
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        assertFalse(AppState.INSTANCE.getPrivacyAgreed());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }
}
