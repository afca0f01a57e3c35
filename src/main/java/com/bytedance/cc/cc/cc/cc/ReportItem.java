/*
 * Holds one tag/message pair that PendingReportBuffer queues and later passes to
 * CustomReporter.sendLog.
 */
package com.bytedance.cc.cc.cc.cc;

/**
 * 上报数据对象
 */
public final class ReportItem {
    public String tag;
    public String message;

    public ReportItem(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }
}
