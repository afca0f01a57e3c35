/*
 * Tests a long and may throw the checked exception type given as E.
 */
package unnamed;

public interface ThrowingLongPredicate<E extends Throwable> {
    boolean test(long input) throws E;
}
