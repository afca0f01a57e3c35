package unnamed;

import android.os.IBinder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Stands for a binder service's interface: each call is told to the callback, then made on the
 * service's own interface over the binder.
 */
public class ProxyHandler implements InvocationHandler {
    private final IBinder binder;
    private final Class<?> stubClass;
    private final InvocationCallback callback;
    private final IBinder remoteBinder;

    public ProxyHandler(IBinder binder, Class<?> stubClass, InvocationCallback callback, IBinder remoteBinder) {
        this.binder = binder;
        this.stubClass = stubClass;
        this.callback = callback;
        this.remoteBinder = remoteBinder;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (callback != null) {
            callback.onInvocation(method, args);
        }
        IBinder target = remoteBinder != null ? remoteBinder : binder;
        Object service = stubClass.getMethod("asInterface", IBinder.class).invoke(null, target);
        return method.invoke(service, args);
    }
}
