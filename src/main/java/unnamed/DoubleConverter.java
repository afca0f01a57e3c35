/*
 * Reading takes a Number through doubleValue and parses anything else from its String.valueOf
 * text; writing returns the value unchanged.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * JSON numbers and number text as Double values.
 */
public final class DoubleConverter implements ValueParser2, Codec {

    @Override
    public boolean isSupported(Class<?> type) {
        return type == Double.class || type == double.class;
    }

    @Override
    public Object deserialize(Object source, Type type) {
        if (source instanceof Number) {
            return ((Number) source).doubleValue();
        }
        // Text such as "1e3" gives 1000.0, while null or non-numeric text throws
        // NumberFormatException.
        return Double.valueOf(String.valueOf(source));
    }

    @Override
    public Object convert(Object value) {
        return value;
    }
}
