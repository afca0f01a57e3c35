/*
 * Adds standard request headers, opens the connection for the request URL and passes both to the
 * next step. It then strips gzip from the response when this step asked for it, and points the
 * response back at the caller's original request.
 */
package com.zx.a.runtime;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

public class GzipInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Request request = interceptorChain.request;
        Request.RequestBuilder requestBuilder = new Request.RequestBuilder(request);
        // A new connection is opened on each call and goes down the chain with the rebuilt
        // request; the next step writes to it and reads from it.
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        boolean gzip = true;
        RequestBody body = request.body;
        if (body != null) {
            if (((ByteArrayRequestBody)body).contentType != null) {
                requestBuilder.headers.put("Content-Type", ((ByteArrayRequestBody) body).contentType.value);
            }
            long contentLength = ((ByteArrayRequestBody)body).contentLength;
            // A known length and chunked transfer exclude each other
            if (contentLength != -1) {
                requestBuilder.headers.put("Content-Length", Long.toString(contentLength));
                requestBuilder.headers.remove("Transfer-Encoding");
            } else {
                requestBuilder.headers.put("Transfer-Encoding", "chunked");
                requestBuilder.headers.remove("Content-Length");
            }
        }
        // Host, Connection and Accept-Encoding are checked against the caller's request and are
        // added only when missing there.
        if (request.headers.get("Host") == null) {
            requestBuilder.headers.put("Host", request.url.getHost());
        }
        if (request.headers.get("Connection") == null) {
            requestBuilder.headers.put("Connection", "Keep-Alive");
        }
        // If the caller set its own Accept-Encoding or asked for a Range, gzip stays false and the
        // response bytes come back exactly as received.
        if (request.headers.get("Accept-Encoding") != null || request.headers.get("Range") != null) {
            gzip = false;
        } else {
            requestBuilder.headers.put("Accept-Encoding", "gzip");
        }
        Response response = interceptorChain.proceed(new Request(requestBuilder), connection);
        Response.ResponseBuilder builder = new Response.ResponseBuilder(response);
        // The caller gets back its own request, not the copy with the filled-in headers.
        builder.request = request;
        // Only unzip transparently when gzip was requested here
        if (gzip && "gzip".equalsIgnoreCase(response.header("Content-Encoding")) && response.body != null) {
            ResponseBody responseBody = response.body;
            MediaType mediaType = ((ResponseBody.ResponseBodyImpl)responseBody).mediaType;
            // The unzipped length is unknown, so it is -1, and Content-Encoding and Content-Length
            // are removed because they describe the compressed bytes.
            builder.body = ResponseBody.create(mediaType, -1L, new GZIPInputStream(((ResponseBody.ResponseBodyImpl)response.body).stream));
            builder.headers.remove("Content-Encoding");
            builder.headers.remove("Content-Length");
        }
        return builder.build();
    }
}
