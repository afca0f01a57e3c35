package com.zx.a.runtime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An HTTP response: status, message, headers and body, with the request that it answers.
 */
public class Response {
    public final int code;
    public final String message;
    public final Map<String, List<String>> headers;
    public final ResponseBody body;
    public final Request request;

    Response(ResponseBuilder builder) {
        code = builder.code;
        message = builder.message;
        headers = builder.headers;
        body = builder.body;
        request = builder.request;
    }

    /** The first value of the header, its name in any case; null when there is none. */
    public String header(String name) {
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (name.equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                return header.getValue().get(0);
            }
        }
        return null;
    }

    public static class ResponseBuilder {
        public int code;
        public String message;
        public Map<String, List<String>> headers = new HashMap<>();
        public ResponseBody body;
        public Request request;

        public ResponseBuilder() {
        }

        public ResponseBuilder(Response response) {
            code = response.code;
            message = response.message;
            headers = new HashMap<>(response.headers);
            body = response.body;
            request = response.request;
        }

        public Response build() {
            return new Response(this);
        }
    }
}
