/*
 * Events are held in a static list until the first flush. That flush sets the enable flag and
 * passes every held event to the dispatcher in insertion order.
 */
package com.bytedance.apm6.ee.cc;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.MonitorDispatcher;

public final class DelayedEventBuffer {

    private static Map<String, Object> cache = new HashMap<>();
    private static List<PendingEvent> buffer = new LinkedList<>();
    private static volatile boolean isEnable = false;

    public synchronized static void flush() {
        isEnable = true;
        if (!buffer.isEmpty()) {
            for (PendingEvent item : buffer) {
                MonitorDispatcher.enqueue(item);
            }
            // Clearing after the loop avoids the ConcurrentModificationException that removal
            // inside the for-each would raise.
            buffer.clear();
        }
    }
}
