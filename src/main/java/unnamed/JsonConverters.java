/*
 * Turns a JSON string, or an already-built value, into an object of a requested type by trying a
 * fixed, ordered list of converters. parseJson wraps bracketed text in org.json.alipay.a and
 * braced text in org.json.alipay.b, and passes any other text on as the string itself.
 * convertValue then asks the converters in order.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonConverters {

    /**
     * Order matters: the first converter that supports the target class and returns non-null wins,
     * so FieldMapper, added last, only sees types the earlier ones reject or fail on.
     */
    static List<ValueParser2> converters = new ArrayList<>();

    static {
        converters.add(new StringConverter());
        converters.add(new IntegerConverter());
        converters.add(new LongConverter());
        converters.add(new BooleanConverter());
        converters.add(new DoubleConverter());
        converters.add(new ListConverter());
        converters.add(new MapConverter());
        converters.add(new FieldMapper());
    }

    public static final Object parseJson(String json, Type type) {
        if (json == null) return null;
        if (json.length() == 0) return null;

        // Trimming comes after the empty check, so whitespace-only input gets past it and reaches
        // convertValue as an empty string.
        json = json.trim();

        Object value = null;

        if (json.startsWith("[") && json.endsWith("]")) {
            value = new org.json.alipay.a(json);
        } else if (json.startsWith("{") && json.endsWith("}")) {
            value = new org.json.alipay.b(json);
        } else {
            return convertValue(json, type);
        }

        return convertValue(value, type);
    }

    public static final <T> T convertValue(Object value, Type type) {
        for (ValueParser2 converter : converters) {
            Class<?> classType = TypeUtils.toClass(type);

            if (converter.isSupported(classType)) {
                Object converted = converter.deserialize(value, type);

                // A null result counts as a miss and falls through to the next converter, so no
                // converter can yield null as a real value; if all of them miss, null is returned.
                if (converted != null) {
                    // Unchecked cast: a mismatch with the caller's T surfaces as a
                    // ClassCastException at the call site.
                    return (T) converted;
                }
            }
        }

        return null;
    }
}
