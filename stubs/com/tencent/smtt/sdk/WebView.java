/*
 * Stand-in for Tencent's X5 WebView (com.tencent.smtt.sdk), which is not to be had here:
 * it stands on android.webkit.WebView and hands the platform's callbacks to an X5 WebViewClient.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

/**
 * Unlike X5, whose WebView is a FrameLayout around its own browser core, this stub is itself a
 * platform WebView, so android.webkit calls reach it directly.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public void setWebViewClient(final WebViewClient client) {
        super.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                        android.webkit.WebResourceError error) {
                client.onReceivedError(WebView.this, wrap(request), error.getErrorCode(),
                        String.valueOf(error.getDescription()));
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                                                                             android.webkit.WebResourceRequest request) {
                return client.shouldInterceptRequest(WebView.this, wrap(request));
            }
        });
    }

    private static WebResourceRequest wrap(final android.webkit.WebResourceRequest request) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }

            @Override
            public String getMethod() {
                return request.getMethod();
            }
        };
    }
}
