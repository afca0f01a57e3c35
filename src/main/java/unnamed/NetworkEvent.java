/*
 * Holds one network call's data as final fields and renders it as a JSON object for upload.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An APM event of one network call: when and how long, where to, its trace code and status.
 */
public class NetworkEvent {
    public final String type;
    public final long time;
    public final long duration;
    public final String url;
    public final String ip;
    public final String traceCode;
    public final int status;
    public final JSONObject extra;

    public NetworkEvent(String type, long time, long duration, String url, String ip, String traceCode, int status, JSONObject extra) {
        this.type = type;
        this.time = time;
        this.duration = duration;
        this.url = url;
        this.ip = ip;
        this.traceCode = traceCode;
        this.status = status;
        this.extra = extra;
    }

    public JSONObject toJson() throws JSONException {
        // With org.json, put with a null value removes the key, so a null url, ip or trace code is
        // left out; putOpt likewise skips a null extra.
        return new JSONObject().put("type", type).put("time", time).put("duration", duration).put("url", url)
                .put("ip", ip).put("trace_code", traceCode).put("status", status).putOpt("extra", extra);
    }
}
