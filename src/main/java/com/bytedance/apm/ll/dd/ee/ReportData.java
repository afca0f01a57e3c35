package com.bytedance.apm.ll.dd.ee;

/**
 * A piece of data that the SDK reports through its log channel.
 */
public class ReportData {
}
