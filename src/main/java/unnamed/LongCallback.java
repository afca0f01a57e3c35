package unnamed;

public interface LongCallback {

    /**
     * Accepts a longValue.
     *
     * @param longValue the longValue
     */
    void accept(long longValue);

    /**
     * Components factory for building preset instances.
     */
    class Factory {
        private Factory() {
        }

        /**
         * Gets the LongCallback of the given ThrowingConsumer; exceptions are ignored.
         *
         * @param consumer the ThrowingConsumer
         * @return the LongCallback
         */
        public static LongCallback of(final ThrowingConsumer<Throwable> consumer) {
            return guarded(consumer, null);
        }

        /**
         * Gets the combined LongCallback of the given LongCallback instances.
         *
         * @param first  the first LongCallback
         * @param second the second LongCallback
         * @return the combined LongCallback
         */
        public static LongCallback combine(
                final LongCallback first,
                final LongCallback second) {

            return new LongCallback() {
                @Override
                public void accept(long value) {
                    first.accept(value);
                    second.accept(value);
                }
            };
        }

        /**
         * Gets a LongCallback that runs the given ThrowingConsumer and calls the given LongCallback if it throws.
         *
         * @param consumer  the ThrowingConsumer to guard
         * @param exHandler the LongCallback called when the consumer throws, may be null
         * @return a guarded LongCallback
         */
        public static LongCallback guarded(
                final ThrowingConsumer<Throwable> consumer,
                final LongCallback exHandler) {

            return new LongCallback() {
                @Override
                public void accept(long value) {
                    try {
                        consumer.accept(value);
                    } catch (Throwable ex) {
                        if (exHandler != null) {
                            exHandler.accept(value);
                        }
                    }
                }
            };
        }

    }

}
