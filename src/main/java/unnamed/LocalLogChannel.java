package unnamed;

import com.bytedance.apm6.dd.cc.FileStorage;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The main process's log channel: each log, state and report is a line, with its time, in the APM's log file.
 */
public class LocalLogChannel implements LogChannel {

    protected String fileName() {
        return "sdk_log.txt";
    }

    private synchronized void write(String line) {
        try (FileWriter writer = new FileWriter(new File(FileStorage.getDirectory(), fileName()), true)) {
            writer.write(System.currentTimeMillis() + " " + line + "\n");
        } catch (IOException ignored) {
        }
    }

    @Override
    public void logWithFlag(String message, boolean flag) {
        write(message + " " + flag);
    }

    @Override
    public void setState(boolean flagOne, boolean flagTwo) {
        write("state " + flagOne + " " + flagTwo);
    }

    @Override
    public void report(com.bytedance.apm.ll.dd.ee.ReportData data) {
        write("report " + data);
    }

    @Override
    public void log(String message) {
        write(message);
    }
}
