/*
 * Stand-in for the com.polestar.core ad framework's listener of a request's parsed answer.
 */
package com.polestar.core.base.net;

public interface RequestListener<T> {
    void onSuccess(T response);

    void onFail(String msg);
}
