package com.zx.a.runtime;

/**
 * The SDK's one HTTP client and the header that carries a call's secret.
 */
public class HttpClientHolder {
    public static final HttpClient httpClient = new HttpClient();

    public static void addHeader(Request.RequestBuilder builder, String secret) {
        builder.headers.put("Udid-Secret", secret);
    }
}
