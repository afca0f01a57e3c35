package com.bytedance.apm.common.utility.reflect;

import java.lang.reflect.Method;

/**
 * Calls methods by name through reflection: on a class (its static methods) or on an object.
 */
public class Reflector {
    private final Class<?> type;
    private final Object object;

    private Reflector(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    /** The class of this name, for its static methods. */
    public static Reflector on(String className) throws ClassNotFoundException {
        return new Reflector(Class.forName(className), null);
    }

    /** Calls the method of this name (declared on the class or a superclass) with no arguments. */
    public Reflector call(String methodName) throws ReflectiveOperationException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName);
                method.setAccessible(true);
                Object result = method.invoke(object);
                return new Reflector(result == null ? Object.class : result.getClass(), result);
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + methodName);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
