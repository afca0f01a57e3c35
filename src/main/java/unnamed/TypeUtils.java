package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * What the JSON binding needs to know of a type.
 */
public class TypeUtils {

    /** The class of a type: the raw class of a parameterized one, the array class of a generic array. */
    public static Class<?> toClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return toClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(toClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        return Object.class;
    }

    /** Text types, which JSON holds as they are. */
    public static boolean isSimpleType(Class<?> clazz) {
        return CharSequence.class.isAssignableFrom(clazz) || clazz == Character.class || clazz == char.class;
    }
}
