/*
 * Maps an int and a double to a double. Factory.of adapts a DoubleConverter2 so that the int is
 * ignored and only the double input is converted.
 */
package unnamed;

public interface IntDoubleMapper {
    double map(int value, double input);

    public static class Factory {
        private Factory() {
        }

        /**
         * A null converter fails here at once rather than at the first map call.
         */
        public static IntDoubleMapper of(final DoubleConverter2 converter) {
            java.util.Objects.requireNonNull(converter);
            return new IntDoubleMapper() {
                @Override
                public double map(int value, double input) {
                    return converter.convert(input);
                }
            };
        }
    }
}
