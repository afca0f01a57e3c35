/*
 * Three wrappers pass iteration through to a source iterator of int, long or double values while
 * keeping a position counter. Each nextX call takes one value from the source and then adds a
 * fixed step to the position, and hasNext simply asks the source. Callers read position() to learn
 * where the stream is without counting values themselves. The one-argument constructors start at 0
 * with step 1, so after three values position() returns 3.
 */
package unnamed;

public final class CountingIterators {
    private CountingIterators() {
    }


    /**
     * Int wrapper: position after n values equals startPosition + n * step, wrapping on int
     * overflow; a zero or negative step is accepted as is.
     */
    public static class CountingIntIterator extends PrimitiveIterators2.IntIterator
    {
        private final PrimitiveIterators2.IntIterator source;
        private final int step;
        /**
         * Changed only inside nextInt, so it tracks successful reads alone.
         */
        private int position;

        public CountingIntIterator(PrimitiveIterators2.IntIterator source)
        {
            this(0, 1, source);
        }

        /**
         * With startPosition 10 and step 5, position() gives 10, then 15, 20 and 25 after three
         * values.
         */
        public CountingIntIterator(int startPosition, int step, PrimitiveIterators2.IntIterator source)
        {
            this.source = source;
            this.step = step;
            this.position = startPosition;
        }

        @Override
        public boolean hasNext()
        {
            return source.hasNext();
        }

        @Override
        public int nextInt()
        {
            // The value is read before the counter moves, so if the source throws, position stays
            // unchanged.
            int value = source.next();
            position += step;
            return value;
        }

        public int position()
        {
            return position;
        }
    }








    /**
     * Long wrapper with the same counting rules; the position is still an int even though the
     * values are long.
     */
    public static class CountingLongIterator extends PrimitiveIterators2.LongIterator
    {
        private final PrimitiveIterators2.LongIterator source;
        private final int step;
        private int position;

        public CountingLongIterator(PrimitiveIterators2.LongIterator source)
        {
            this(0, 1, source);
        }

        public CountingLongIterator(int startPosition, int step, PrimitiveIterators2.LongIterator source)
        {
            this.source = source;
            this.step = step;
            this.position = startPosition;
        }

        @Override
        public boolean hasNext()
        {
            return source.hasNext();
        }

        @Override
        public long nextLong()
        {
            // Read first, count second, as in the int wrapper.
            long value = source.next();
            position += step;
            return value;
        }

        public int position()
        {
            return position;
        }
    }

    /**
     * Double wrapper with the same counting rules as the other two.
     */
    public static class CountingDoubleIterator extends PrimitiveIterators2.DoubleIterator
    {
        private final PrimitiveIterators2.DoubleIterator source;
        private final int step;
        private int position;

        public CountingDoubleIterator(PrimitiveIterators2.DoubleIterator source)
        {
            this(0, 1, source);
        }

        public CountingDoubleIterator(int startPosition, int step, PrimitiveIterators2.DoubleIterator source)
        {
            this.source = source;
            this.step = step;
            this.position = startPosition;
        }

        @Override
        public boolean hasNext()
        {
            return source.hasNext();
        }

        @Override
        public double nextDouble()
        {
            // Read first, count second, so a failing source leaves position untouched.
            double value = source.next();
            position += step;
            return value;
        }

        public int position()
        {
            return position;
        }
    }
}
