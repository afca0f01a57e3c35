package com.zx.a.runtime;

/**
 * The SDK's log writer: lines at or above its level go to its sink under its tag and prefix.
 */
public class LogWriter {
    public final LogDelegate delegate;
    private LogDelegate sink = LogFactory.create(null);
    private String tag = "zx";
    private String prefix = "";
    private int level;
    private String fileLogKey;
    private boolean fileLogEnabled;

    public LogWriter(int mode) {
        delegate = (priority, lineTag, message, throwable) -> {
            if (priority >= level) {
                sink.log(priority, lineTag == null ? tag : lineTag, "[" + prefix + "] " + message, throwable);
            }
        };
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFileLogKey(String fileLogKey) {
        this.fileLogKey = fileLogKey;
    }

    public void setFileLogEnabled(boolean fileLogEnabled) {
        this.fileLogEnabled = fileLogEnabled;
    }

    /** Where the lines go. */
    public void setSink(LogDelegate sink) {
        this.sink = LogFactory.create(sink);
    }
}
