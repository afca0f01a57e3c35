package unnamed;

/**
 * A value as JSON holds it, made by the first converter of JsonConverters that takes its class.
 */
public class ValueConverter {

    public static Object toJsonValue(Object value) {
        for (ValueParser2 converter : JsonConverters.converters) {
            if (converter instanceof Codec && converter.isSupported(value.getClass())) {
                return ((Codec) converter).convert(value);
            }
        }
        return null;
    }
}
