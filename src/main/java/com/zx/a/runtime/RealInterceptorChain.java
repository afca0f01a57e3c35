/*
 * Links interceptors by index. Each proceed call configures the given connection from the request
 * and the client's timeout, then calls the interceptor at index + 1 with a new chain holding that
 * request and connection. The first chain has a null connection, so an interceptor must open one
 * before it proceeds.
 */
package com.zx.a.runtime;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * The chain of a call's interceptors. Handing on a request with its connection sets the request's
 * method, headers and timeouts on the connection for the interceptors after.
 */
public class RealInterceptorChain implements Interceptor.Chain {
    private final HttpClient client;
    private final List<Interceptor> interceptors;
    private final int index;
    public final Request request;
    public final HttpURLConnection connection;

    public RealInterceptorChain(HttpClient client, List<Interceptor> interceptors, int index, Request request,
                                HttpURLConnection connection) {
        this.client = client;
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.connection = connection;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Response proceed(Request next, HttpURLConnection nextConnection) throws IOException {
        nextConnection.setRequestMethod(next.method);
        nextConnection.setConnectTimeout(client.timeoutMillis);
        nextConnection.setReadTimeout(client.timeoutMillis);
        for (Map.Entry<String, String> header : next.headers.entrySet()) {
            nextConnection.setRequestProperty(header.getKey(), header.getValue());
        }
        // Output is turned on only for requests with a body, since a GET with output enabled is
        // sent as POST. After the last interceptor, index + 1 is out of range, so that one must
        // not proceed.
        nextConnection.setDoOutput(next.body != null);
        return interceptors.get(index + 1)
                .intercept(new RealInterceptorChain(client, interceptors, index + 1, next, nextConnection));
    }
}
