/*
 * Keeps one process-wide manager that starts remote configuration fetches through
 * RemoteConfigClient and reports their progress as EventBus events. Each fetch posts an event
 * before the request is handed to the client, then success and failure each post their own event.
 * ConfigEvent uses 10, 12 and 11 for before, success and failure; FetchEvent uses 0, 1 and 2.
 * Response bodies are neither read nor stored here, so subscribers learn only the outcome.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.polestar.core.base.net.NetErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RemoteConfigManager {
    /**
     * 10 * 60 * 1000 = 600,000 ms, ten minutes.
     */
    private static final int DEFAULT_INTERVAL = 10 * 60 * 1000;

    private final RemoteConfigClient client;
    private Context appContext;
    private int retryCount = 0;
    private long lastFetchTime = 0;
    private int failureCount = 0;

    private static volatile RemoteConfigManager instance;

    private RemoteConfigManager(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed to
        // getInstance is not retained by the singleton.
        this.appContext = context.getApplicationContext();
        this.client = new RemoteConfigClient(appContext);
    }

    /**
     * Double-checked locking on the volatile field: the unlocked check keeps later calls
     * lock-free, and the second check inside the lock stops two threads that both saw null from
     * each creating an instance. Only the first call's context is used; later ones are ignored.
     */
    public static RemoteConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (RemoteConfigManager.class) {
                    if (instance == null) {
                        instance = new RemoteConfigManager(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1685447168409L) {
                    System.out.println(elapsed + "ms)");
                }
                // A failure during construction is rethrown unchanged, leaving instance null so a
                // later call can try again.
                throw e;
            }
        }
        RemoteConfigManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447168409L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void fetchConfig(long interval, int pageSize, int pageIndex) {
        long startTime = System.currentTimeMillis();
        // Posted before the request is queued, so subscribers see 10 before 12 or 11.
        EventBus.getDefault().post(new ConfigEvent(10));
        client.requestConfig(
                interval,
                pageSize,
                pageIndex,
                response -> {
                    long responseStart = System.currentTimeMillis();
                    // The response body is ignored; only the success event is posted.
                    EventBus.getDefault().post(new ConfigEvent(12));
                    long responseElapsed = System.currentTimeMillis() - responseStart;
                    if (responseElapsed > 1685447168409L) {
                        System.out.println(responseElapsed + "ms)");
                    }
                },
                error -> RemoteConfigManager.this.onFetchError(error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447168409L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void onFetchError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Runs before the event is posted, so subscribers react after the error has been handled.
        NetErrorHandler.handle(appContext, error);
        EventBus.getDefault().post(new ConfigEvent(11));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447168409L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void fetchByUrl(String url) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().post(new FetchEvent(0));
        // Raw Response.Listener: onResponse receives Object and casts it to JSONObject, so any
        // other response type throws ClassCastException inside the listener.
        client.requestByUrl(url, new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // The two-argument FetchEvent is given null, so the success event carries no
                // payload.
                EventBus.getDefault().post(new FetchEvent(1, null));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1685447168409L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1685447168409L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                EventBus.getDefault().post(new FetchEvent(2));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1685447168409L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447168409L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
