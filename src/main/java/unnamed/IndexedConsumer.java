package unnamed;

/**
 * An operation upon two operands, one object-valued and one int-valued,
 * and returns no result.
 *
 * <p>This is a functional interface whose functional method is
 * {@link #accept(Object, int)}.
 *
 * @param <T> the type of the object argument to the operation
 * @see IndexedFunction
 */
public interface IndexedConsumer<T> {

	/**
	 * Applies the operation to the given operands.
	 *
	 * @param t     the first parameter for the operation
	 * @param index the second parameter for the operation
	 */
	void accept(T t, int index);
}
