package unnamed;

/**
 * Receives the outcome of a method call.
 */
public interface ResultHandler {
    void success(Object value);

    void error(String code, String message, Object data);
}
