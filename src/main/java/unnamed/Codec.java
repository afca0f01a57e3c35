package unnamed;

public interface Codec {
    boolean isSupported(Class<?> cls);

    Object convert(Object obj);
}
