/*
 * A lazily created process-wide singleton that holds process usage and stat speed, both starting
 * at -1, and exports them as a JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessUsageInfo {
    private volatile static ProcessUsageInfo processUsageInfo;
    private double processUsage = -1;
    private double statSpeed = -1;

    private ProcessUsageInfo() {
    }

    public static ProcessUsageInfo getInstance() {
        // Double-checked locking; the volatile field ensures other threads see a fully constructed
        // instance.
        if (null == processUsageInfo) {
            synchronized (ProcessUsageInfo.class) {
                if (null == processUsageInfo) {
                    processUsageInfo = new ProcessUsageInfo();
                }
            }
        }
        return processUsageInfo;
    }

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("process_usage", processUsage);
            jsonObject.put("stat_speed", statSpeed);
        } catch (JSONException e) {
            return new JSONObject();
        }
        return jsonObject;
    }
}
