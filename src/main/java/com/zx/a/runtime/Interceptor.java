package com.zx.a.runtime;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * One step of a call: it may change the request, hands it on through the chain, and may change
 * the response.
 */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response proceed(Request request, HttpURLConnection connection) throws IOException;
    }
}
