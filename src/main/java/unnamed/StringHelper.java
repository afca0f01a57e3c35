package unnamed;

/**
 * Starts the builders that texts are put together with.
 */
public final class StringHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
