package unnamed;

/**
 * Where the SDK's logs, states and reports go.
 */
public interface LogChannel {
    void logWithFlag(String message, boolean flag);

    void setState(boolean flagOne, boolean flagTwo);

    void report(com.bytedance.apm.ll.dd.ee.ReportData data);

    void log(String message);
}
