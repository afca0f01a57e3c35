package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;
import java.util.List;

public class AnimatablePointValue2 implements AnimatableValue<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public AnimatablePointValue2() {
        keyframes = Collections.singletonList(new Keyframe<>(new PointF(0, 0)));
    }

    public AnimatablePointValue2(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        if (keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation2(keyframes);
        }
        return new PointKeyframeAnimation(keyframes);
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }
}
