package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

/**
 * 将Object解析并转换成Map<String,Object>
 * 同时，也会剔除其成员变量值为null的字段
 * 反之，也可将JSON对象的值按字段名填充到指定类型的新实例中
 */
public final class FieldMapper implements ValueParser2, Codec {

    @Override
    public final Object convert(final Object object) {
        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> source = new TreeMap();
            Class<?> clazz = object.getClass();
            while (true) {
                Field[] fields = clazz.getDeclaredFields();
                if (clazz.equals(Object.class)) {
                    break;
                }
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        // 跳过内部类对外部类实例的引用
                        if (field != null && !"this$0".equals(field.getName())) {
                            Object v = null;
                            boolean accessible = field.isAccessible();
                            field.setAccessible(true);
                            v = field.get(object);
                            if (v != null) {
                                field.setAccessible(accessible);
                                v = ValueConverter.toJsonValue(v);
                            }
                            if (v != null) {
                                source.put(field.getName(), v);
                            }
                        }
                    }
                }
                clazz = clazz.getSuperclass();
            }
            return source;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean isSupported(Class<?> type) {
        return true;
    }

    @Override
    public final Object deserialize(Object json, Type t) {
        try {
            Class<?> clazz;
            if (!json.getClass().equals(org.json.alipay.b.class)) {
                return null;
            }
            org.json.alipay.b valueBean = (org.json.alipay.b) json;
            clazz = (Class<?>) t;
            Object result = clazz.newInstance();
            while (true) {
                Field[] fields = clazz.getDeclaredFields();
                if (clazz.equals(Object.class)) {
                    break;
                }
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        String name = field.getName();
                        Type type = field.getGenericType();
                        if (valueBean.b(name)) {
                            field.setAccessible(true);
                            field.set(result, JsonConverters.convertValue(valueBean.a(name), type));
                        }
                    }
                }
                clazz = clazz.getSuperclass();
            }
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // 不经声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
