/*
 * Stand-in for the com.polestar.core ad framework's error of a server answer whose status is not OK.
 */
package com.polestar.core.base.net;

import com.android.volley.VolleyError;

public class StarbabaServerError extends VolleyError {
    private int errorCode;
    private String message;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return errorCode + ": " + message;
    }
}
