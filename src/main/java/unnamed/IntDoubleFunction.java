package unnamed;

public interface IntDoubleFunction<R> {
    /**
     * Applies this function to the values.
     *
     * @param x first argument
     * @param y second argument
     * @return the function result
     */
    R apply(int x, double y);

    class Factory {

        private Factory() {
        }

        public static <R> IntDoubleFunction<R> of(final DoubleFunction<? extends R> function) {
            Preconditions.checkNotNull(function);
            return (int x, double y) -> function.apply(y);
        }
    }
}
