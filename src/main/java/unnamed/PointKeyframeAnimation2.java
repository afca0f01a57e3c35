package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointKeyframeAnimation2 extends BaseKeyframeAnimation2<PointF> {
  private final PointF tempPoint = new PointF();

  public PointKeyframeAnimation2(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    final PointF startPoint = keyframe.startValue;
    final PointF endPoint = keyframe.endValue;

    if (valueCallback != null) {
      PointF value = valueCallback.getInterpolatedValue(keyframe.startFrame, keyframe.endFrame,
          startPoint, endPoint, keyframeProgress, getLinearProgress(), getProgress());
      if (value != null) {
        return value;
      }
    }

    this.tempPoint.set(startPoint.x + (keyframeProgress * (endPoint.x - startPoint.x)),
        startPoint.y + (keyframeProgress * (endPoint.y - startPoint.y)));

    return this.tempPoint;

  }
}
