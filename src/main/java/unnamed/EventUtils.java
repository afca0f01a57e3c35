/*
 * Static helpers that each build a CustomEvent, NetworkEvent or ReportEvent inside a task queued
 * on the BackgroundExecutor, and post it to EventManager from there, so callers return without
 * waiting for the post.
 */
package unnamed;

import org.json.JSONObject;

public final class EventUtils {
    
    public static void postAsyncEvent(String name, String type, JSONObject data) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                CustomEvent event = new CustomEvent(name, type, data);
                EventManager.getInstance().post(event);
            }
        });
    }

    public static void postNetworkEvent(final long api, final long duration, final String url, final String ip, final String traceCode, final int status, final JSONObject extra) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                NetworkEvent event = new NetworkEvent("network", api, duration, url, ip, traceCode, status, extra);
                EventManager.getInstance().post(event);
            }
        });
        // The debug log is written on the caller's thread right after queuing, so it records
        // receipt, not that the event was posted.
        if (AppContext.isDebug()) {
            Logger.debug("ApmInsight", "Receive:NetData");
        }
    }

    /**
     * The JSON objects are captured by reference and only read when the task runs, so changes the
     * caller makes after this call may show up in the event.
     */
    public static void postEvent(final String eventName, final JSONObject metric, final JSONObject category, final JSONObject extra) {
        BackgroundExecutor.getInstance().execute(new Runnable() { 
            @Override
            public final void run() {
                ReportEvent event = new ReportEvent(eventName, "", metric, category, extra);
                EventManager.getInstance().post(event);
            }
        });
    }
}
