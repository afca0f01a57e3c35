package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A keyframe animation whose keyframes hold the animated value's own type.
 */
public abstract class BaseKeyframeAnimation2<T> extends BaseKeyframeAnimation<T, T> {
    BaseKeyframeAnimation2(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
