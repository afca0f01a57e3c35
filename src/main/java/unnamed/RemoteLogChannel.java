package unnamed;

import com.bytedance.apm.common.utility.ProcessUtils;

/**
 * Another process's log channel: its lines go to a file of its own, named after the process, beside the main one.
 */
public class RemoteLogChannel extends LocalLogChannel {

    @Override
    protected String fileName() {
        return "sdk_log_" + ProcessUtils.getProcessName().replaceAll("[^A-Za-z0-9]", "_") + ".txt";
    }
}
