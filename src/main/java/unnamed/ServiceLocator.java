package unnamed;

public final class ServiceLocator {
    private static ProviderImpl provider = new ProviderImpl();

    public static ProviderContract getProvider() {
        return provider;
    }
}
