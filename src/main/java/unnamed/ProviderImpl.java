package unnamed;

/**
 * The app's provider of ServiceLocator.
 */
public class ProviderImpl implements ProviderContract {
}
