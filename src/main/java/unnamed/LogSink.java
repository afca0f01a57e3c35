/*
 * Receives Logger's output by level, from debug to error; warn and error come with or without a
 * throwable.
 */
package unnamed;

/**
 * Where {@link Logger} writes.
 */
public interface LogSink {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg, Throwable throwable);

    void warn(String tag, String msg);

    void error(String tag, String msg, Throwable throwable);

    void error(String tag, String msg);
}
