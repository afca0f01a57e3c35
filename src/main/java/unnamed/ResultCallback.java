package unnamed;

/**
 * Callback receiving a single result.
 */
public interface ResultCallback {
    void onResult(ResponseData result);
}
