/*
 * Appends the throwable's message to the caller's builder, then logs the text.
 */
package com.zx.a.runtime;

public final class ErrorLogger {
    public static void logError(Throwable throwable, StringBuilder sb) {
        sb.append(throwable.getMessage());
        Logger2.log(sb.toString());
    }
}
