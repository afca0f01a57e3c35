package unnamed;

import android.util.Log;

import java.util.HashSet;

/**
 * A lightweight reporter for APM events. It deduplicates reported messages by content
 * and notifies a listener when new messages or errors are recorded.
 */
public final class ApmReporter {

    /**
     * Holds the registered listener.
     */
    public Listener listener;

    /**
     * Prefix used for APM messages and as the log tag.
     */
    @SuppressWarnings("unused")
    private static final class Keys {
        private static final String prefix = "apm_";
    }

    /**
     * Set used to keep track of previously reported message keys to avoid duplicate reports.
     */
    private HashSet<String> reported = new HashSet<>();

    // Private constructor; the instance is obtained through InstanceHolder
    private ApmReporter() {
    }

    /**
     * Report an exception. If the listener is registered and this `objectId` hasn't been reported yet
     * the listener will be notified. In debug mode the stack trace is printed.
     *
     * @param e       The thrown exception.
     * @param objectId An identifier for deduplication.
     */
    @SuppressWarnings("all")
    public final void reportException(Throwable e, String objectId) {
        // only call listener when present and not previously reported
        if (listener != null && !reported.contains(objectId)) {
            reported.add(objectId);
            listener.onException(e, Keys.prefix + objectId);
        }

        if (AppContext.isDebug()) {
            // in debug mode print the stack trace
            e.printStackTrace();
        }
    }

    /**
     * Report a simple message. If the listener is registered and the message hasn't been reported yet
     * the listener will be notified. In debug mode the message is logged in chunks.
     *
     * @param message The message to report.
     */
    @SuppressWarnings("all")
    public final void reportMessage(String message) {
        if (listener != null && !reported.contains(message)) {
            reported.add(message);
            listener.onMessage(Keys.prefix + message);
        }
        if (AppContext.isDebug()) {
            // in debug mode log the message
            if (message.length() == 0) return;
            if (message.length() > 1024L * 3) {
                while (message.length() > 1024 * 3) {
                    String chunk = message.substring(0, 1024 * 3);
                    message = message.substring(1024 * 3);
                    Log.e(Keys.prefix, chunk);
                }
                Log.e(Keys.prefix, message);
            } else {
                Log.e(Keys.prefix, message);
            }
        }
    }

    /**
     * Holds the singleton instance of the reporter.
     */
    public static final class InstanceHolder {
        private static final ApmReporter instance = new ApmReporter();

        public static ApmReporter getInstance() {
            return instance;
        }
    }

    /**
     * Listener interface for receiving APM events.
     */
    public interface Listener {
        void onMessage(String key);

        void onException(Throwable e, String key);

        void onError(Throwable e, String key);
    }
}
