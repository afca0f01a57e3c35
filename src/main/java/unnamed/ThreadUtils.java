package unnamed;

import android.os.Process;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The threads of this process, as the kernel lists them.
 */
public final class ThreadUtils {
    public static List<Long> getThreadIds() {
        List<Long> ids = new ArrayList<>();
        String[] tasks = new File("/proc/self/task").list();
        if (tasks != null) {
            for (String task : tasks) {
                ids.add(Long.parseLong(task));
            }
        }
        return ids;
    }

    /** The main thread's id, which is the process id. */
    public static long getMainThreadId() {
        return Process.myPid();
    }
}
