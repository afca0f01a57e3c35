package com.zx.a.runtime;

import java.util.Arrays;
import java.util.List;

/**
 * The SDK's HTTP client: its interceptors, its timeout, and the setting that sends its calls to
 * another server (scheme, host and port) than the URLs name.
 */
public class HttpClient {
    public final List<Interceptor> interceptors = Arrays.asList(new GzipInterceptor(), new CallServerInterceptor());
    public int timeoutMillis = 10_000;
    public String serverOverride;
}
