/*
 * Static helpers for arrays and queues. copyOf and newQueue each try a library call and fall back
 * to a manual array copy or a LinkedList when the runtime lacks that call or class.
 * checkStreamSize rejects sizes at or above MAX_ARRAY_SIZE.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public final class ArrayChecks {
    /**
     * Limit used by checkStreamSize; a size equal to it is already rejected.
     */
    static final long MAX_ARRAY_SIZE = 2147483639L;
    private static final String STREAM_SIZE_MESSAGE = "Stream size exceeds max array size";

    @SafeVarargs
    public static <E> E[] copyOf(int len, E... data) {
        try {
            return Arrays.copyOf(data, len);
        } catch (NoSuchMethodError e) {
            return copyArray(data, len);
        }
    }

    static void checkStreamSize(long sizeInLong) {
        if (sizeInLong >= MAX_ARRAY_SIZE) {
            throw new IllegalArgumentException(STREAM_SIZE_MESSAGE);
        }
    }

    public static <T> Queue<T> newQueue() {
        try {
            return new ArrayDeque<>();
        } catch (NoClassDefFoundError e) {
            return new LinkedList<>();
        }
    }

    /**
     * Builds the new array with the input's component type, so the result keeps its runtime array
     * type. Extra slots stay null when len exceeds the input length, and a shorter len truncates.
     */
    public static <E> E[] copyArray(E[] array, int len) {
        E[] newArray = (E[]) (Object[]) Array.newInstance(array.getClass().getComponentType(), len);
        System.arraycopy(array, 0, newArray, 0, Math.min(len, array.length));
        return newArray;
    }
}
