/*
 * Stand-in for the com.polestar.core ad framework's network callback.
 */
package com.polestar.core.base.net;

public interface ResponseCallback<T> {
    void onSuccess(T response);

    void onFail(String msg);
}
