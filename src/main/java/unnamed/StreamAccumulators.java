/*
 * Each of the three accumulators keeps a backing array and a count of filled slots; accept appends
 * and grows the array, toArray hands back only the filled part.
 */
package unnamed;

import java.util.Arrays;

/**
 * Collect primitive values into an array that grows as needed.
 */
public final class StreamAccumulators {
    private StreamAccumulators() {
    }

    public static final class IntAccumulator {
        /**
         * Starts with 16 slots; the 17th accept doubles the array to 32, the 33rd to 64.
         */
        private int[] values = new int[16];
        private int size;

        public void accept(int value) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        public int[] toArray() {
            // Returns a copy trimmed to size, so an empty accumulator gives an empty array and
            // later accepts leave the returned array unchanged.
            return Arrays.copyOf(values, size);
        }
    }

    public static final class LongAccumulator {
        private long[] values = new long[16];
        private int size;

        public void accept(long value) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        public long[] toArray() {
            return Arrays.copyOf(values, size);
        }
    }

    public static final class DoubleAccumulator {
        private double[] values = new double[16];
        private int size;

        public void accept(double value) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        public double[] toArray() {
            return Arrays.copyOf(values, size);
        }
    }
}
