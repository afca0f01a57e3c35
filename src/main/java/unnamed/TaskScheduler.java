/*
 * Holds a list of repeating tasks built once in the constructor and runs each of them on demand. A
 * DeviceIdCheckTask with arguments 0 and 15 seconds is added only when
 * com.apm.insight.l.huren.jueshi(context) returns true, so the list may stay empty.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class TaskScheduler {
    private List<RepeatingTask> tasks = new ArrayList<>(3);

    private TaskScheduler(Handler handler, Context context) {
        if (com.apm.insight.l.huren.jueshi(context)) {
            tasks.add(new DeviceIdCheckTask(handler, 0, 15 * DateUtils.SECOND_IN_MILLIS));
        }
    }

    public static TaskScheduler create(Handler handler, Context context) {
        return new TaskScheduler(handler, context);
    }

    public void runAll() {
        com.apm.insight.l.xiaoniu.huren("[ScheduleTaskManager] execute, task size=" + tasks.size());
        for (RepeatingTask task : tasks) {
            // A throw from one task is swallowed so the remaining tasks still run.
            try {
                task.execute();
            } catch (Throwable th) {
            }
        }
    }
}
