package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class PointEvaluator extends Tween<PointF> {
  private final PointF tempPoint = new PointF();

  public PointEvaluator(PointF startValue, PointF endValue) {
    super(startValue, endValue);
  }

  public PointEvaluator(PointF startValue, PointF endValue, Interpolator interpolator) {
    super(startValue, endValue, interpolator);
  }

  @Override PointF interpolate(PointF startValue, PointF endValue, float progress) {
    tempPoint.set(
        FloatInterpolators.lerpFloat(startValue.x, endValue.x, progress),
        FloatInterpolators.lerpFloat(startValue.y, endValue.y, progress)
    );
    return this.tempPoint;
  }
}
