/*
 * Identity converter: it supports the classes TypeUtils.isSimpleType accepts, and both deserialize
 * and convert return the input unchanged, ignoring the target type.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Pass-through converter for the types accepted by {@link TypeUtils#isSimpleType}.
 */
public final class StringConverter implements ValueParser2, Codec {

    @Override
    public final boolean isSupported(Class<?> clazz) {
        return TypeUtils.isSimpleType(clazz);
    }

    @Override
    public final Object deserialize(Object input, Type type) {
        return input;
    }
    
    @Override
    public final Object convert(Object input) {
        return input;
    }
}
