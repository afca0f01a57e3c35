/*
 * A RepeatingTask that, on each run, fetches a map from one runtime component and passes it,
 * together with a second value, to another. start posts a static runnable after 100 ms. That
 * runnable removes itself from the handler and registers a new task with an offset of 0 and a rate
 * of 30000 ms.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

public class PeriodicHandlerTask extends RepeatingTask {
    private static Runnable restartRunnable = new Runnable() {
        @Override
        public void run() {
            com.apm.insight.runtime.xiaoniu.huojian().huren().removeCallbacks(this);
            com.apm.insight.runtime.xiaoniu.huojian().laoying(new PeriodicHandlerTask(com.apm.insight.runtime.xiaoniu.huojian().huren(), 0, 30000, com.apm.insight.kaituozhe.qishiliuren()));
        }
    };
    private Context context;

    public PeriodicHandlerTask(Handler handler, long offset, long rate, Context context) {
        super(handler, offset, rate);
        this.context = context;
    }

    public static void start() {
        com.apm.insight.runtime.xiaoniu.huojian().yongshi(restartRunnable, 100);
    }

    @Override
    public void run() {
        Map<String, Object> map = null;
        try {
            // Any failure is swallowed, leaving map null, and it is still passed on below.
            map = com.apm.insight.kaituozhe.huren().juejin();
        } catch (Throwable e) {

        }
        try {
            // Runs in its own try, so a failure while fetching the map never skips this call.
            com.apm.insight.runtime.kaierteren.huojian().yongshi(map, com.apm.insight.entity.huojian.machi());
        } catch (Throwable e) {

        }
    }
}
