/*
 * Callback identified by a string key and notified with a reflected method and its argument array.
 */
package unnamed;

import java.lang.reflect.Method;

public interface InvocationCallback {
    String getKey();

    void onInvocation(Method method, Object[] objArr);
}
