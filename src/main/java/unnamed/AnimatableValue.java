/*
 * Keyframed value that can create its BaseKeyframeAnimation and report whether it is static.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public interface AnimatableValue<K, A> {
    BaseKeyframeAnimation<K, A> createAnimation();
    List<Keyframe<K>> getKeyframes();
    boolean isStatic();
}
