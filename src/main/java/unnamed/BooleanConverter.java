/*
 * Passes Boolean input through and parses any other input from its text, for both Boolean and
 * boolean targets.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * JSON booleans and "true"/"false" text as Boolean values.
 */
public final class BooleanConverter implements ValueParser2, Codec {

    @Override
    public boolean isSupported(Class<?> type) {
        return type == Boolean.class || type == boolean.class;
    }

    @Override
    public Object deserialize(Object source, Type type) {
        // Any text other than "true" in any letter case gives false, including "null" for a null
        // source.
        return source instanceof Boolean ? source : Boolean.valueOf(String.valueOf(source));
    }

    @Override
    public Object convert(Object value) {
        return value;
    }
}
