/*
 * Ends the interceptor chain: it writes any request body to the connection that the chain already
 * holds, then builds a Response from that connection's status, headers, content type and stream.
 * It needs a RealInterceptorChain whose connection an earlier step has opened, and it does not
 * call proceed.
 */
package com.zx.a.runtime;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallServerInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        MediaType mediaType;
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Request request = interceptorChain.request;
        HttpURLConnection connection = interceptorChain.connection;
        // The body is written only when the connection allows output and a body exists; the cast
        // assumes the body is a ByteArrayRequestBody.
        if (connection.getDoOutput() && request.body != null) {
            OutputStream outputStream = connection.getOutputStream();
            try {
                ByteArrayRequestBody body = (ByteArrayRequestBody) request.body;
                outputStream.write(body.content, body.offset, body.contentLength);
            } finally {
                StreamUtil.close(outputStream);
            }
        }
        // getResponseCode sends the request if it has not gone out yet and waits for the status
        // line.
        int responseCode = connection.getResponseCode();
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        MediaType defaultMediaType = MediaType.parse("text/json; charset=utf-8");
        if (connection.getContentType() != null) {
            mediaType = MediaType.parse(connection.getContentType());
        } else {
            mediaType = defaultMediaType;
        }
        String responseMessage = connection.getResponseMessage();
        Response.ResponseBuilder builder = new Response.ResponseBuilder();
        builder.code = responseCode;
        builder.headers = new HashMap<>(headerFields);
        builder.message = responseMessage;
        // For codes of 400 and up the error stream is used, because getInputStream throws on them;
        // the length is -1 when the server sends none.
        builder.body = ResponseBody.create(mediaType, connection.getContentLength(), responseCode < 400 ? connection.getInputStream() : connection.getErrorStream());
        builder.request = request;
        return builder.build();
    }
}
