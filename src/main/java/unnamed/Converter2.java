/*
 * Adapts a two-argument function into a three-argument converter, where the factory wraps a
 * BiFunction and returns its result unchanged.
 */
package unnamed;

public interface Converter2<T, U, R> {

    R convert(int lineNum, T csvElements, U head);

    public static class Factory {

        private Factory() {
        }

        /**
         * A null function fails at once with NullPointerException, and the wrapper ignores the
         * line number passed to convert.
         */
        public static <T, U, R> Converter2<T, U, R> of(final java.util.function.BiFunction<? super T, ? super U, ? extends R> instance) {
            java.util.Objects.requireNonNull(instance);
            return new Converter2<T, U, R>() {
                @Override
                public R convert(int lineNum, T t, U u) {
                    return instance.apply(t, u);
                }
            };
        }
    }
}
