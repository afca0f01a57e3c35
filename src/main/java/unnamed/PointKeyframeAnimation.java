/*
 * Evaluates a point keyframe by its path. A value callback may supply the result; otherwise the
 * point is measured along the path at the keyframe's progress.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Moves a point along each keyframe's curved path; a keyframe without a path keeps its start point.
 */
public class PointKeyframeAnimation extends BaseKeyframeAnimation2<PointF> {
    private final PointF point = new PointF();
    private final float[] pos = new float[2];
    private final PathMeasure pathMeasure = new PathMeasure();

    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        // Every keyframe given must be a PathKeyframe, or this cast throws ClassCastException.
        Path path = ((PathKeyframe) keyframe).getPath();
        if (path == null) {
            return keyframe.startValue;
        }
        if (valueCallback != null) {
            PointF value = valueCallback.getInterpolatedValue(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, getLinearProgress(), keyframeProgress, getProgress());
            if (value != null) {
                return value;
            }
        }
        pathMeasure.setPath(path, false);
        // Progress is scaled to distance: on a 200-unit path, 0.25 places the point 50 units along
        // it.
        pathMeasure.getPosTan(keyframeProgress * pathMeasure.getLength(), pos, null);
        point.set(pos[0], pos[1]);
        // The same PointF is reused on every call, so a caller that keeps the result must copy it.
        return point;
    }
}
