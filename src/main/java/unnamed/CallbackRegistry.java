/*
 * Keeps named invocation callbacks in a public map; registering an existing name replaces its
 * callback.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CallbackRegistry {
    public Map<String, InvocationCallback> callbacks = new HashMap<String, InvocationCallback>();

    public final void register(String name, InvocationCallback callback) {
        this.callbacks.put(name, callback);
    }
}
