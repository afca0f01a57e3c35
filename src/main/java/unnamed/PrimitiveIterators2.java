/*
 * Groups abstract iterators for int, long and double. A subclass supplies hasNext and the
 * primitive next, and next boxes that result for Iterator callers.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterators of primitive values, which also serve their values boxed.
 */
public final class PrimitiveIterators2 {
    /**
     * Private: the class only holds the nested types.
     */
    private PrimitiveIterators2() {
    }

    public abstract static class IntIterator implements Iterator<Integer> {
        public abstract int nextInt();

        @Override
        public Integer next() {
            // Autoboxes each value; callers that want to avoid boxing call nextInt directly.
            return nextInt();
        }
    }

    public abstract static class LongIterator implements Iterator<Long> {
        public abstract long nextLong();

        @Override
        public Long next() {
            return nextLong();
        }
    }

    public abstract static class DoubleIterator implements Iterator<Double> {
        public abstract double nextDouble();

        @Override
        public Double next() {
            return nextDouble();
        }
    }
}
