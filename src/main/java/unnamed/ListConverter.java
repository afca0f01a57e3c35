/*
 * Reading returns null unless the source is an org.json.alipay.a, and converts each of its entries
 * with JsonConverters.convertValue to the list's element type. Writing maps each item through
 * ValueConverter.toJsonValue into a new ArrayList.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON arrays as lists of the list's element type.
 */
public final class ListConverter implements ValueParser2, Codec {

    @Override
    public boolean isSupported(Class<?> type) {
        return List.class.isAssignableFrom(type);
    }

    @Override
    public Object deserialize(Object source, Type type) {
        if (!(source instanceof org.json.alipay.a)) {
            return null;
        }
        org.json.alipay.a array = (org.json.alipay.a) source;
        // For List<Integer> the element type is Integer; a raw List gives Object.
        Type elementType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.a(); i++) {
            list.add(JsonConverters.convertValue(array.a(i), elementType));
        }
        return list;
    }

    @Override
    public Object convert(Object value) {
        List<Object> list = new ArrayList<>();
        // The cast means a value that is not a List throws ClassCastException.
        for (Object item : (List<?>) value) {
            list.add(ValueConverter.toJsonValue(item));
        }
        return list;
    }
}
