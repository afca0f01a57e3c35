package unnamed;

import com.bytedance.apm.common.utility.ProcessUtils;

public final class ProcessHelper {

    /** The main process is the one named after the app's package. */
    public static boolean isMainProcess() {
        return AppContext.getContext().getPackageName().equals(ProcessUtils.getProcessName());
    }
}
