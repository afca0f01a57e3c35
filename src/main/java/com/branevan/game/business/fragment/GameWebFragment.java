/*
 * Loads the game page into a WebView that it creates inside the container the subclass supplies,
 * and reports how each load ends. Once the fragment's view exists, initView builds the WebView and
 * its client, then loadGame checks the network, builds the URL, stamps the start time and clears
 * loadFailed. The client's callbacks share loadStartTime and loadFailed with loadGame: a
 * main-frame error sets loadFailed, so the later page-finished callback does not also report
 * success. Analytics go out only while the privacy agreement is recorded, and the rest of the
 * page's behaviour comes from the abstract hooks.
 */
package com.branevan.game.business.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import unnamed.AnalyticsReporter;
import unnamed.AppState;
import unnamed.GameUrls;
import unnamed.VideoQuestionListener;

/**
 * The game page: a web view in the layout's web view container that loads the game URL, and the
 * hooks that a page subclass fills in (launch finished, load error, no network, request
 * interception, video and notification calls).
 */
public abstract class GameWebFragment extends Fragment {
    private final int layoutId;
    protected WebView webView;
    /**
     * Wall-clock time at which loadGame started the current load; loadCostTime measures from it.
     */
    private long loadStartTime;
    /**
     * True once the current load's main frame has failed; only loadGame resets it, so it holds
     * until the next load or reload.
     */
    private boolean loadFailed;

    public GameWebFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because loadGame calls loadUrl on the web view that initView
        // creates.
        initView();
        loadGame();
    }

    /** Creates the web view into the web view container. */
    public void initView() {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (AppState.INSTANCE.getPrivacyAgreed()) {
                    AnalyticsReporter.INSTANCE.trackWebviewLoadUrlResponse(url, title(view), loadCostTime());
                }
                // After a main-frame error the failure has already been reported, so success is
                // reported only for loads without one; finishGameLaunch below still runs either
                // way.
                if (!loadFailed) {
                    trackLoadFinish(view, url, true);
                }
                finishGameLaunch();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, int errorCode, String description) {
                // Errors of sub-resources such as images are ignored; only a failure of the page
                // itself counts as a failed load.
                if (request.isForMainFrame()) {
                    // Only the first main-frame error of a load is reported, so several errors in
                    // one load give a single failure report, while the error view is shown for
                    // each.
                    if (!loadFailed) {
                        trackLoadFinish(view, request.getUrl().toString(), false);
                    }
                    loadFailed = true;
                    showErrorView();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return GameWebFragment.this.shouldInterceptRequest(view, request);
            }
        });
        // getWebViewContainer must already return a view here, so the subclass has to resolve it
        // from the inflated layout before onViewCreated calls this.
        getWebViewContainer().addView(webView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void loadGame() {
        // With no network no load starts, and loadStartTime and loadFailed keep their values from
        // the previous load.
        if (!isNetworkConnected()) {
            showNoNetworkDialog();
            return;
        }
        String url = GameUrls.INSTANCE.buildUrl();
        loadStartTime = System.currentTimeMillis();
        loadFailed = false;
        if (AppState.INSTANCE.getPrivacyAgreed()) {
            AnalyticsReporter.INSTANCE.trackWebviewLoadUrl(url);
        }
        webView.loadUrl(url);
    }

    /** Once the privacy policy is agreed, the end of a page load is reported with its load time. */
    private void trackLoadFinish(WebView view, String url, boolean success) {
        if (AppState.INSTANCE.getPrivacyAgreed()) {
            AnalyticsReporter.INSTANCE.trackWebviewLoadUrlFinish(url, success, loadCostTime(), title(view));
        }
    }

    private long loadCostTime() {
        // Example: a load started at 1,000 ms that finishes at 3,500 ms gives 2,500.
        return System.currentTimeMillis() - loadStartTime;
    }

    private static String title(WebView view) {
        // A page without a title reports "" rather than null.
        return view.getTitle() == null ? "" : view.getTitle();
    }

    /** Loads the game again, with a fresh URL. */
    public void reload() {
        loadGame();
    }

    /** The page has finished loading. */
    public void finishGameLaunch() {
    }

    /** A request of the page; null lets it go to the network. */
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        return null;
    }

    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public boolean isActivityRunning() {
        Activity activity = getActivity();
        // False when detached, finishing or already destroyed; true only for a live activity.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private boolean isNetworkConnected() {
        // Needs the fragment to be attached, because getActivity() supplies the system service.
        ConnectivityManager manager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public abstract View getRootView();

    public abstract ViewGroup getWebViewContainer();

    public abstract ViewGroup getFeedAdContainer();

    public abstract void showVideoView();

    public abstract void hideVideoView();

    public abstract void createNotification(JSONObject jsonObject);

    public abstract void setUserGenderVideoType(String userGender);

    public abstract void setUserAgeVideoType(String userAge);

    public abstract void showErrorView();

    public abstract void hideErrorView();

    public abstract void showNoNetworkDialog();

    public abstract void setVideoQuestionListener(VideoQuestionListener callback);

    public abstract void reportAnswer(int index);

    public abstract void pauseVideo();

    public abstract void resumeVideo();

    public abstract void playNextVideo();

    public abstract void playLastVideo();
}
