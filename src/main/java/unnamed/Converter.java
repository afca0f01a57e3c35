/*
 * A single-method converter with static helpers that join two converters in order, or wrap a
 * function that may throw so that a fallback value is returned instead.
 */
package unnamed;

public interface Converter<T, R> {
    R apply(T object);

    class Converters {

        private Converters() {
        }

        /**
         * Runs converter2 first. For example, if converter2 parses "5" to 5 and converter1 doubles
         * it, the result is 10.
         */
        public static <V, T, R> Converter<V, R> compose(
                final Converter<? super T, ? extends R> converter1,
                final Converter<? super V, ? extends T> converter2) {
            return chain(converter2, converter1);
        }

        /**
         * 把converter2链接到converter1屁股后面执行
         */
        public static <T, R, V> Converter<T, V> chain(
                final Converter<? super T, ? extends R> converter1,
                final Converter<? super R, ? extends V> converter2) {
            // The output of the first converter goes straight to the second with no null check;
            // exceptions from either propagate.
            return new Converter<T, V>() {
                @Override
                public V apply(T object) {
                    return converter2.apply(converter1.apply(object));
                }
            };
        }

        public static <T, R> Converter<T, R> withFallback(
                final ThrowingFunction<? super T, ? extends R, Throwable> function,
                final R fallback) {
            return new Converter<T, R>() {
                @Override
                public R apply(T object) {
                    R result;
                    try {
                        // The catch covers every `Throwable`, Errors included, and the same
                        // fallback object is returned on each failure.
                        result = function.apply(object);
                    } catch (Throwable e) {
                        result = fallback;
                    }
                    return result;
                }
            };
        }

        /**
         * 包装Function，对执行中出现的异常，返回null
         */
        public static <T, R> Converter<T, R> of(ThrowingFunction<? super T, ? extends R, Throwable> function) {
            return withFallback(function, null);
        }
    }
}
