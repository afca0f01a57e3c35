/*
 * Hands OkHttp a new listener for each call. Each listener records the call's start time, the
 * connected address and the response code, then posts a network event when the call ends or fails.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Response;

/**
 * Times each OkHttp call and posts it as an APM network event: start, duration, URL, server address and status
 * (-1 when the call failed).
 */
public final class NetEventListenerFactory {
    private static final EventListener.Factory FACTORY = call -> new EventListener() {
        private final long start = System.currentTimeMillis();
        private String ip = "";
        private int status = -1;

        @Override
        public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
            // An unresolved address has no InetAddress, so the host name is kept instead; a later
            // connect attempt overwrites an earlier one.
            ip = address.getAddress() == null ? address.getHostString() : address.getAddress().getHostAddress();
        }

        @Override
        public void responseHeadersEnd(Call call, Response response) {
            status = response.code();
        }

        @Override
        public void callEnd(Call call) {
            post(call);
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            // Reset so that a failure after the headers still reports -1 rather than the code
            // already received.
            status = -1;
            post(call);
        }

        private void post(Call call) {
            EventUtils.postNetworkEvent(start, System.currentTimeMillis() - start, call.request().url().toString(), ip,
                    "", status, null);
        }
    };

    public static EventListener.Factory get() {
        return FACTORY;
    }
}
