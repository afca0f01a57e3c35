/*
 * Turns a JSON value into a Long when the target is Long or long, and passes values through
 * unchanged the other way.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * JSON numbers and number text as Long values.
 */
public final class LongConverter implements ValueParser2, Codec {

    @Override
    public boolean isSupported(Class<?> type) {
        return type == Long.class || type == long.class;
    }

    @Override
    public Object deserialize(Object source, Type type) {
        if (source instanceof Number) {
            // Fractions are truncated, so 3.9 gives 3.
            return ((Number) source).longValue();
        }
        return Long.valueOf(String.valueOf(source));
    }

    @Override
    public Object convert(Object value) {
        return value;
    }
}
