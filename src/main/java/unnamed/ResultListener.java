package unnamed;

/**
 * Hears the state of a push action, paired with the app's registration id.
 */
public interface ResultListener {
    void onResult(NamedValue result);
}
