/*
 * Runnable that, when run, posts one page_load ReportEvent to EventManager, with a metric object
 * mapping metricName to metricValue and a category object holding the scene.
 */
package unnamed;

import org.json.JSONObject;

public final class EventUtils$PageLoadTask implements Runnable {
    final String metricName;
    final long metricValue;
    final String scene;

    public EventUtils$PageLoadTask(String metricName, long metricValue, String scene) {
        this.metricName = metricName;
        this.metricValue = metricValue;
        this.scene = scene;
    }

    @Override
    public final void run() {
        // Any JSON or posting exception is swallowed, so a failed report is dropped without
        // notice.
        try {
            JSONObject metric = new JSONObject();
            metric.put(metricName, metricValue);
            JSONObject category = new JSONObject();
            category.put("scene", scene);
            ReportEvent event = new ReportEvent("page_load", "page_load", metric, category, null);
            
            EventManager.getInstance().post(event);
        } catch (Exception e){
        }

    } 
}
