/*
 * Reading takes a Number through intValue and parses anything else from its String.valueOf text;
 * writing returns the value unchanged.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * JSON numbers and number text as Integer values.
 */
public final class IntegerConverter implements ValueParser2, Codec {

    @Override
    public boolean isSupported(Class<?> type) {
        return type == Integer.class || type == int.class;
    }

    @Override
    public Object deserialize(Object source, Type type) {
        if (source instanceof Number) {
            // intValue truncates, so 3.9 gives 3, whereas the text "3.9" at the next line throws
            // NumberFormatException.
            return ((Number) source).intValue();
        }
        return Integer.valueOf(String.valueOf(source));
    }

    @Override
    public Object convert(Object value) {
        return value;
    }
}
