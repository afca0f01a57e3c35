/*
 * Closes through StreamUtils.closeQuietly, which alone decides how null or failing closes go.
 */
package com.zx.a.runtime;

import java.io.Closeable;

import unnamed.StreamUtils;

/**
 * Closes streams without failing.
 */
public class StreamUtil {

    public static void close(Closeable closeable) {
        StreamUtils.closeQuietly(closeable);
    }
}
