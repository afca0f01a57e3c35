package unnamed;

/**
 * The service that ServiceLocator provides.
 */
public interface ProviderContract {
}
