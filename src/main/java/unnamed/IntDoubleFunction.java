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

        public static <R> IntDoubleFunction<R> of(final java.util.function.DoubleFunction<? extends R> function) {
            java.util.Objects.requireNonNull(function);
            return (int x, double y) -> function.apply(y);
        }
    }
}
