package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helper methods that collect iterator elements into lists and arrays.
 */
public final class StreamArrays {
    private StreamArrays(){}

    /**
     * Converts an {@link Iterator} into an array.
     * @param iterator {@link Iterator} to convert
     * @param <T> type of iterator elements
     * @param <R> type of array elements
     * @param arrayFactory a fresh array constructor
     * @return an array which contains iterator elements
     */
    public static <T, R> R[] toObjectArray(Iterator<? extends T> iterator, java.util.function.IntFunction<R[]> arrayFactory) {
        final List<T> list = toList(iterator);
        int size = list.size();
        ArrayChecks.checkStreamSize(size);
        Object[] tmp = list.toArray(ArrayChecks.copyOf(size, new Object[0]));
        R[] result = arrayFactory.apply(size);
        System.arraycopy(tmp, 0, result, 0, size);
        return result;
    }

    public static <T> List<T> toList(Iterator<? extends T> iterator) {
        final List<T> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }



    /**
     * Converts an {@link PrimitiveIterators2.IntIterator} into an array.
     *
     * @param iterator {@link PrimitiveIterators2.IntIterator} to convert
     * @return an array which contains iterator elements
     */
    public static int[] toIntArray(PrimitiveIterators2.IntIterator iterator) {
        StreamAccumulators.IntAccumulator acc = new StreamAccumulators.IntAccumulator();
        while(iterator.hasNext())
            acc.accept(iterator.nextInt());
        return acc.toArray();
    }

    /**
     * Converts an {@link PrimitiveIterators2.LongIterator} into an array.
     *
     * @param iterator {@link PrimitiveIterators2.LongIterator} to convert
     * @return an array which contains iterator elements
     */
    public static long[] toLongArray(PrimitiveIterators2.LongIterator iterator) {
        StreamAccumulators.LongAccumulator acc = new StreamAccumulators.LongAccumulator();
        while(iterator.hasNext())
            acc.accept(iterator.nextLong());
        return acc.toArray();
    }

    /**
     * Converts an {@link PrimitiveIterators2.DoubleIterator} into an array.
     *
     * @param iterator {@link PrimitiveIterators2.DoubleIterator} to convert
     * @return an array which contains iterator elements
     */
    public static double[] toDoubleArray(PrimitiveIterators2.DoubleIterator iterator) {
        StreamAccumulators.DoubleAccumulator acc = new StreamAccumulators.DoubleAccumulator();
        while(iterator.hasNext())
            acc.accept(iterator.nextDouble());
        return acc.toArray();
    }
}
