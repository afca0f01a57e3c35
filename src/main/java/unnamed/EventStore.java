/*
 * Process-wide map of string event values, exposed as JSON snapshots. The singleton is built with
 * double-checked locking on a volatile field, and the map and key set are concurrent collections,
 * so callers on different threads can share them.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class EventStore {
    private CopyOnWriteArraySet<String> pendingKeys = new CopyOnWriteArraySet<>();
    private static volatile EventStore instance;
    public ConcurrentHashMap<String, String> eventMap = new ConcurrentHashMap<>();

    private EventStore() {
    }

    public static EventStore getInstance() {
        if(instance == null) {
            synchronized (EventStore.class) {
                if(instance == null) {
                    instance = new EventStore();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a fresh JSONObject from the entries seen during iteration; ConcurrentHashMap
     * iteration does not throw on concurrent updates. A JSONException ends the copy and returns
     * whatever was added so far, and toJson below works the same way.
     */
    public final JSONObject toJsonCopy() {
        JSONObject result = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : this.eventMap.entrySet()) {
                result.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException ignored) {
        }
        return result;
    }

    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : this.eventMap.entrySet()) {
                result.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException ignored) {
        }
        return result;
    }
}
