/*
 * Checked exception type that can be created empty or with a message and an underlying cause.
 */
package com.bytedance.apm6.log;

public final class ApmException extends Exception {

    public ApmException() {
    }

    public ApmException(String message, Throwable cause) {
        super(message, cause);
    }
}
