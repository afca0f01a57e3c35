/*
 * Runs one request through the client's interceptors, starting at index 0 with no connection yet.
 * With serverOverride set, the URL becomes that prefix plus the URL's getFile(): a URL whose file
 * part is "/v1/id?k=1" is sent to serverOverride followed by "/v1/id?k=1".
 */
package com.zx.a.runtime;

import java.io.IOException;
import java.net.URL;

/**
 * One call of a request through the client's interceptors.
 */
public class RealCall {
    private final HttpClient client;
    private final Request request;

    public RealCall(HttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public Response execute() throws IOException {
        Request call = request;
        if (client.serverOverride != null) {
            Request.RequestBuilder builder = new Request.RequestBuilder(request);
            URL url = request.url;
            builder.url(client.serverOverride + url.getFile());
            call = new Request(builder);
        }
        return client.interceptors.get(0)
                .intercept(new RealInterceptorChain(client, client.interceptors, 0, call, null));
    }
}
