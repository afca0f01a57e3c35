/*
 * Buffers tag/message pairs until the environment reports ready, then sends them in one batch on a
 * background executor. enqueue appends under a lock on the list and drops the oldest entry when it
 * is full. flush takes a snapshot of the list, clears it and sends each item through
 * CustomReporter. Once a flush call sees the status as ready, the disabled flag turns later
 * enqueue and flush calls into no-ops.
 */
package com.bytedance.cc.cc.cc.cc;

import com.bytedance.apm.internal.ApmContext;

import java.util.LinkedList;

import unnamed.BackgroundExecutor;

/**
 * 上报缓冲器
 */
public final class PendingReportBuffer {

    /**
     * Shared between callers and the background task, so every access is synchronized on this
     * list.
     */
    final LinkedList<ReportItem> pending = new LinkedList<>();
    /**
     * Read without the lock, so it is volatile for visibility across threads; once set it is never
     * cleared.
     */
    private volatile boolean disabled = false;

    final void enqueue(String tag, String msg) {
        if (disabled) return;
        synchronized (pending) {
            // Polling only when the size is above 40 lets the list reach 41. At 41 entries, the
            // oldest is dropped before the new one is added.
            if (pending.size() > 40) {
                pending.poll();
            }
            pending.add(new ReportItem(tag, msg));
        }
    }

    final void flush() {
        if (disabled) return;
        // If the status is not yet ready, the buffer stays enabled, and the posted task sends
        // nothing unless the status is ready by the time it runs.
        if (ApmContext.Environment.getStatus().ready) {
            disabled = true;
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (ApmContext.Environment.getStatus().ready) {
                        // Copying under the lock and sending outside it keeps enqueue from
                        // blocking while reports go out.
                        LinkedList<ReportItem> buffer = new LinkedList<>();
                        synchronized (pending) {
                            buffer.addAll(pending);
                            pending.clear();
                        }
                        ReportItem item;
                        while (!buffer.isEmpty()) {
                            item = buffer.poll();
                            if (item != null) {
                                CustomReporter.getInstance().sendLog(item.tag, item.message, null, false);
                            }
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }
}
