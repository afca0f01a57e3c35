/*
 * Generic single-method source that returns a value of type T.
 */
package unnamed;

public interface ValueSupplier<T> {
    T get();
}
