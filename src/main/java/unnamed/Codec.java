package unnamed;

public interface Codec {
    boolean supports(Class<?> cls);

    Object convert(Object obj);
}
