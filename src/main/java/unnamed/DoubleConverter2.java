package unnamed;

public interface DoubleConverter2 {

    /**
     * Convert a doubleValue.
     *
     * @return the converted doubleValue
     */
    double convert(double doubleValue);

    /**
     * Components factory for building preset instances.
     */
    class Factory {
        private Factory() {
        }

        /**
         * Gets the identity DoubleConverter2.
         *
         * @return the identity DoubleConverter2
         */
        public static DoubleConverter2 create() {
            return new DoubleConverter2() {
                @Override
                public double convert(double value) {
                    return value;
                }
            };
        }
    }

}
