/*
 * Holds a single storage key name for a splash interval setting.
 */
package unnamed

object SplashConfig {
    const val splashIntervalKey = "splash_interval_second"
}
