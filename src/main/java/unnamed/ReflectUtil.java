package unnamed;

import java.lang.reflect.Field;

public class ReflectUtil {

    public static Object getFieldValue(Object obj, Class<?> cls, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cls == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1685447169619L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        try {
            Field declaredField = cls.getDeclaredField(str);
            declaredField.setAccessible(true);
            Object obj2 = declaredField.get(obj);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1685447169619L) {
                System.out.println(l + "ms)");
            }
            return obj2;
        } catch (Throwable unused) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1685447169619L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
    }
}
