/*
 * Abstract int, long and double iterators that compute elements lazily. A subclass implements
 * computeNext, which stores the next element in value and sets ready to say whether one exists.
 * hasNext runs computeNext once on first use, tracked by fetched. Each next call returns the
 * stored value and then computes the following one, so the iterator always stays one element
 * ahead.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PrimitiveIterators {
    private PrimitiveIterators() {
    }

    public static abstract class BaseIntIterator extends PrimitiveIterators2.IntIterator {
        protected int value;
        protected boolean ready, fetched;

        /**
         * Must set value and ready to true when another element exists, or set ready to false at
         * the end. It is called once before the first element and once after each element is
         * taken.
         */
        protected abstract void computeNext();

        @Override
        public int nextInt() {
            // Calling next without hasNext still triggers the first computation; once ready is
            // false, next throws NoSuchElementException.
            if (!fetched) hasNext();
            if (!ready) throw new NoSuchElementException();
            int result = value;
            computeNext();
            return result;
        }

        @Override
        public boolean hasNext() {
            if (!fetched) {
                computeNext();
                fetched = true;
            }
            return ready;
        }
    }

    /**
     * Same protocol as BaseIntIterator, holding a long value.
     */
    public static abstract class BaseLongIterator extends PrimitiveIterators2.LongIterator {
        protected long value;
        protected boolean ready, fetched;

        protected abstract void computeNext();

        @Override
        public long nextLong() {
            if (!fetched) hasNext();
            if (!ready) throw new NoSuchElementException();
            long result = value;
            computeNext();
            return result;
        }

        @Override
        public boolean hasNext() {
            if (!fetched) {
                computeNext();
                fetched = true;
            }
            return ready;
        }
    }

    /**
     * Same protocol as BaseIntIterator, holding a double value.
     */
    public static abstract class BaseDoubleIterator extends PrimitiveIterators2.DoubleIterator {
        protected double value;
        protected boolean ready, fetched;

        protected abstract void computeNext();

        @Override
        public double nextDouble() {
            if (!fetched) hasNext();
            if (!ready) throw new NoSuchElementException();
            double result = value;
            computeNext();
            return result;
        }

        @Override
        public boolean hasNext() {
            if (!fetched) {
                computeNext();
                fetched = true;
            }
            return ready;
        }
    }
}
