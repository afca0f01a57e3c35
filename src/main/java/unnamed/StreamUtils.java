/*
 * A null argument is ignored and an IOException from close is dropped; other exceptions still
 * propagate.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams without failing.
 */
public class StreamUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
