/*
 * A log record with a fixed type and service of event_log, carrying an event name, an int status,
 * and optional JSON value, dimension, metrics and extra value sections that it serializes into one
 * object.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogRecord implements LogEvent {
    public boolean enabled;
    public JSONObject dimension;
    public JSONObject extraValue;
    public JSONObject metrics;
    public String eventName;
    public int status;
    public JSONObject value;

    public EventLogRecord(String eventName, int status, JSONObject value, JSONObject dimension, JSONObject metrics,
                          JSONObject extraValue) {
        this.eventName = eventName;
        this.status = status;
        this.value = value;
        this.dimension = dimension;
        this.metrics = metrics;
        this.extraValue = extraValue;
    }

    /**
     * This constructor leaves value null, so buildLogJson omits it, and it is the only one that
     * sets the enabled field.
     */
    public EventLogRecord(String eventName, int status, JSONObject dimension, JSONObject metrics, JSONObject extraValue,
                          boolean enabled) {
        this(eventName, status, null, dimension, metrics, extraValue);
        this.enabled = enabled;
    }

    @Override
    public final String getPlatform() {
        return "event_log";
    }

    @Override
    public final String getServiceName() {
        return "event_log";
    }

    @Override
    public final boolean isReportable() {
        return true;
    }

    @Override
    @Nullable
    public final JSONObject buildLogJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("log_type", "event_log");
            json.put("service", "event_log");
            json.put("event_name", eventName);
            json.put("status", status);
            if (value != null) {
                json.put("value", value);
            }
            if (dimension != null) {
                json.put("dimension", dimension);
            }
            if (metrics != null) {
                json.put("metrics", metrics);
            }
            if (extraValue != null) {
                json.put("extraValue", extraValue);
            }
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final boolean isEnabled() {
        // The decision is made from the event name alone through StringUtils2 and does not read
        // the enabled field.
        return StringUtils2.isEventSampled(eventName);
    }
}
