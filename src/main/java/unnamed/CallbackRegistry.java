package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CallbackRegistry {
    public Map<String, InvocationCallback> callbacks = new HashMap<String, InvocationCallback>();

    public final void register(String str, InvocationCallback invocationCallback) {
        this.callbacks.put(str, invocationCallback);
    }
}
