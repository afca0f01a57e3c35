package com.zx.a.runtime;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams without failing.
 */
public class StreamUtil {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
