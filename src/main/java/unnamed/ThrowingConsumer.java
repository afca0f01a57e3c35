package unnamed;

/**
 * Takes a long value and may throw.
 */
public interface ThrowingConsumer<E extends Throwable> {
    void accept(long value) throws E;
}
