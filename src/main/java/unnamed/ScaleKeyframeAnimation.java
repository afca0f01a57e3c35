package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public class ScaleKeyframeAnimation extends BaseKeyframeAnimation2<ScaleXY> {
    private final ScaleXY tempScale = new ScaleXY();

    public ScaleKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public ScaleXY getValue(Keyframe<ScaleXY> keyframe, float keyframeProgress) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            ScaleXY startScale = keyframe.startValue;
            ScaleXY endScale = keyframe.endValue;
            ValueCallbackHolder<ScaleXY> valueCallback = this.valueCallback;
            if (valueCallback != null) {
                ScaleXY value = valueCallback.getInterpolatedValue(keyframe.startFrame, keyframe.endFrame, startScale, endScale, keyframeProgress, this.getLinearProgress(), this.getProgress());
                if (value != null) {
                    return value;
                }
            }

            this.tempScale.set(FloatInterpolators.lerpFloat(startScale.getScaleX(), endScale.getScaleX(), keyframeProgress), FloatInterpolators.lerpFloat(startScale.getScaleY(), endScale.getScaleY(), keyframeProgress));
            return this.tempScale;
        } else {
            throw new IllegalStateException("Missing values for keyframe.");
        }
    }
}
