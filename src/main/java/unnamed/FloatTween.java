package unnamed;

import android.view.animation.Interpolator;

public class FloatTween extends Tween<Float> {

    public FloatTween(Float start, Float end) {
        super(start, end);
    }

    public FloatTween(Float start, Float end, Interpolator interpolator) {
        super(start, end, interpolator);
    }

    @Override
    Float interpolate(Float startValue, Float endValue, float percent) {
        return FloatInterpolators.lerpFloat(startValue, endValue, percent);
    }
}
