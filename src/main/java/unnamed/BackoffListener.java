package unnamed;

/**
 * Told of the upload backoff; the backoff keeps one for its owner.
 */
public interface BackoffListener {
}
