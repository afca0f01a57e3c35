/*
 * Reads a field's value by reflection, making the field accessible first.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtil {

    /**
     * Searches only fields declared directly on clazz, not inherited ones; target may be null for
     * a static field. It returns null for a null class, a missing field or any thrown error, so
     * that null cannot be told apart from a field whose value is null.
     */
    public static Object getFieldValue(Object target, Class<?> clazz, String fieldName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (clazz == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1685447169619L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(target);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1685447169619L) {
                System.out.println(l + "ms)");
            }
            return value;
        } catch (Throwable unused) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1685447169619L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
    }
}
