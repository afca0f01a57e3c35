/*
 * Stand-in for the com.polestar.core ad framework's callback of a request to its server: the answer's
 * message, or the error's text.
 */
package com.polestar.core.base.net;

public interface RequestCallback extends ResponseCallback<Object> {
}
