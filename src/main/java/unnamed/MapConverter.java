/*
 * Converts between Java arrays and JSON arrays. convert turns any array into a List, passing each
 * element through ValueConverter.toJsonValue. deserialize rebuilds a typed array from a JSON-array
 * object, converting each element to the component type. isSupported accepts only array classes.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class MapConverter implements ValueParser2, Codec {

    /**
     * 将数组转换为List
     */
    @Override
    public final Object convert(Object input) {
        List<Object> list = new ArrayList<Object>();

        // Reflective Array access also handles primitive arrays, e.g. an int[] of {1, 2} becomes a
        // two-element list.
        for (int i = 0; i < Array.getLength(input); i++) {
            Object value = ValueConverter.toJsonValue(Array.get(input, i));
            list.add(value);
        }

        return list;
    }

    @Override
    public final Object deserialize(Object source, Type type) {
        // Exact class equality, so subclasses and any other source type return null.
        if (!source.getClass().equals(org.json.alipay.a.class)) {
            return null;
        }

        org.json.alipay.a jsonArray = (org.json.alipay.a) source;

        // Generic array types are not Class objects, so the cast below would fail; they are
        // rejected first with a clear message.
        if (type instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        }

        // For example, type String[].class gives component type String, and each element is
        // converted to String before it is stored.
        Class componentType = ((Class) type).getComponentType();
        int length = jsonArray.a();
        Object result = Array.newInstance(componentType, length);

        for (int index = 0; index < length; index++) {
            Array.set(result, index, JsonConverters.convertValue(jsonArray.a(index), componentType));
        }

        return result;
    }

    @Override
    public final boolean isSupported(Class<?> clazz) {
        return clazz.isArray();
    }
}
