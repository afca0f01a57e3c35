/*
 * Hides where a FeatureFlags object comes from behind one getter.
 */
package unnamed;

public interface FeatureFlagsProvider {
    FeatureFlags getFeatureFlags();
}
