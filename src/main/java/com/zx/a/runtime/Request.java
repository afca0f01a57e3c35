/*
 * Fixed copy of a RequestBuilder: the constructor copies the header map, so later builder changes
 * do not reach the request, and RequestBuilder(Request) copies it back for editing. The body and
 * tag are shared by reference.
 */
package com.zx.a.runtime;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP request: URL, method, headers, body and a tag.
 */
public class Request {
    public final URL url;
    public final String method;
    public final Map<String, String> headers;
    public final RequestBody body;
    public final Object tag;

    public Request(RequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new HashMap<>(builder.headers);
        this.body = builder.body;
        this.tag = builder.tag;
    }

    public static class RequestBuilder {
        public URL url;
        public String method = "GET";
        public Map<String, String> headers = new HashMap<>();
        public RequestBody body;
        public Object tag;

        public RequestBuilder() {
        }

        public RequestBuilder(Request request) {
            url = request.url;
            method = request.method;
            headers = new HashMap<>(request.headers);
            body = request.body;
            tag = request.tag;
        }

        /**
         * Parses at once, so a bad URL fails here as an IllegalArgumentException wrapping the
         * MalformedURLException, not when the request is sent.
         */
        public RequestBuilder url(String url) {
            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }
    }
}
