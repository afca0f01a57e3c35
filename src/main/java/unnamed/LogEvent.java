package unnamed;

import org.json.JSONObject;

/**
 * A log record for the performance monitor's log upload.
 */
public interface LogEvent {
    JSONObject buildLogJson();

    boolean isReportable();

    String getPlatform();

    String getServiceName();

    boolean isEnabled();
}
