package unnamed;

/**
 * IndexedFunction represents a function that accepts an object-valued and an int-valued argument,
 * and produces a result.
 *
 * <p>This is a functional interface whose functional method is
 * {@link #apply(int, Object)}.
 *
 * @param <T> the type of the first argument to the function
 * @param <R> the type of the result of the function
 * @see Converter
 * @see IndexedConsumer
 */
public interface IndexedFunction<T, R> {

	/**
	 * Applies this function to the given arguments.
	 *
	 * @param index an integer argument
	 * @param t     the object argument
	 * @return the function result
	 */
	R apply(int index, T t);


	/**
	 * Internal factory
	 */
	class Factory {

		private Factory() {
		}

		/**
		 * Converts a {@link Converter} instance into an {@link IndexedFunction}
		 *
		 * @param f   a function that takes an object-valued argument and
		 *            produces a result
		 * @param <T> A type of object-valued argument
		 * @param <R> A type of result
		 * @return An indexed function
		 */
		public static <T, R> IndexedFunction<T, R> of(final Converter<? super T, ? extends R> f) {

			java.util.Objects.requireNonNull(f);

			return new IndexedFunction<T, R>() {
				@Override
				public R apply(int index, T t) {
					return f.apply(t);
				}
			};
		}
	}

}
