/*
 * String constants naming the ad placement kinds: flow, splash, interstitial, banner, rewarded,
 * and a catch-all other.
 */
package unnamed;

public interface AdType {
    String flow = "flow";
    String splash = "splash";
    String interstitial = "interstitial";
    String banner = "banner";
    String rewarded = "rewarded";
    String other = "other";
}
