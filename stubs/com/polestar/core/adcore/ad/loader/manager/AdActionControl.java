/*
 * Stand-in for the com.polestar.core ad framework's watch over shown ads: whether a show came with a
 * view (a monitor started at show), and whether the same ad resource comes again.
 */
package com.polestar.core.adcore.ad.loader.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdActionControl {
    private static final AdActionControl INSTANCE = new AdActionControl();
    private final Map<String, List<String>> monitors = new HashMap<>();
    private final Map<String, String> resourceIds = new HashMap<>();
    private boolean lastSame;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    public synchronized void startMonitor(String monitorId, List<String> resources) {
        monitors.put(monitorId, resources);
    }

    /** Whether a monitor was running under this id. */
    public synchronized boolean stopMonitor(String monitorId) {
        return monitors.remove(monitorId) != null;
    }

    /** Keeps the resource id under its key; whether it is the same as the one kept before. */
    public synchronized boolean saveResuourceId(String key, String resourceId) {
        String before = resourceIds.put(key, resourceId);
        lastSame = resourceId != null && resourceId.equals(before);
        return lastSame;
    }

    public synchronized boolean isClickSame() {
        return lastSame;
    }
}
