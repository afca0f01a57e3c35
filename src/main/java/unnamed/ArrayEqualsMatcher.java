package unnamed;

import java.lang.reflect.Array;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;

public class ArrayEqualsMatcher<T> extends BaseMatcher<T> {

    private final Object expected;

    public ArrayEqualsMatcher(T expected) {
        this.expected = expected;
    }

    @Override
    public boolean matches(Object actual) {
        return deepEquals(actual, expected);
    }

    @Override
    public void describeTo(Description description) {
        description.appendValue(expected);
    }

    /**
     * Array-aware equality check method that supports array of primitives and arrays
     * of arrays.
     * @param left left hand side
     * @param right right hand side
     * @return true if equal
     */
    private static boolean deepEquals(Object left, Object right) {
        // Null equals only null.
        if (left == null) {
            return right == null;
        }
        // An array on the left matches only another array with the same length and deeply equal
        // elements. Array.get boxes primitives, so int[]{1} equals Integer[]{1}. Nested arrays are
        // compared recursively.
        if (right != null && isArray(left)) {
            return isArray(right) && arraysEqual(left, right);
        }
        // A non-array left, or an array left with a null right, falls back to equals().
        return left.equals(right);
    }

    private static boolean elementsEqual(Object array1, Object array2) {
        for (int i = 0; i < Array.getLength(array1); i++) {
            if (!deepEquals(Array.get(array1, i), Array.get(array2, i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isArray(Object object) {
        return object.getClass().isArray();
    }

    private static boolean sameLength(Object array1, Object array2) {
        return Array.getLength(array1) == Array.getLength(array2);
    }

    @Factory
    public static <T> Matcher<T> arrayEquals(T expectedList) {
        return new ArrayEqualsMatcher<T>(expectedList);
    }

    /**
     * Compares two arrays by length and then element by element.
     * @param thisObj an array
     * @param thatObj an array
     * @return true if equal
     */
    private static boolean arraysEqual(Object thisObj, Object thatObj) {
        // Length is checked first, so elementsEqual never indexes past the end of thatObj.
        return sameLength(thisObj, thatObj) && elementsEqual(thisObj, thatObj);
    }
}
