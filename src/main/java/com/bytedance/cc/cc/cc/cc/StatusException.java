/*
 * Checked exception carrying an int status code, and its message copied into a public field next
 * to the inherited one.
 */
package com.bytedance.cc.cc.cc.cc;

/**
 * Status code exception
 */
public final class StatusException extends Exception {

    public int code;
    public String message;

    public StatusException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
