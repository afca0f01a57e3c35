/*
 * An int predicate whose test may throw a checked exception of the declared type E.
 */
package unnamed;

public interface ThrowingIntPredicate<E extends Throwable>{

    boolean test(int value) throws E;
}
