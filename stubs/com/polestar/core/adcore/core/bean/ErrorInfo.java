/*
 * Stand-in for the com.polestar.core ad framework's error of an ad request.
 */
package com.polestar.core.adcore.core.bean;

public class ErrorInfo {
    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
