package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * A value callback that goes from a start to an end value over the animation's overall progress,
 * eased by its interpolator.
 */
public abstract class Tween<T> extends ValueCallbackHolder<T> {
    private final T startValue;
    private final T endValue;
    private final Interpolator interpolator;

    Tween(T startValue, T endValue) {
        this(startValue, endValue, new LinearInterpolator());
    }

    Tween(T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    @Override
    public T getValue(LottieFrameInfo<T> frameInfo) {
        return interpolate(startValue, endValue, interpolator.getInterpolation(frameInfo.getOverallProgress()));
    }

    abstract T interpolate(T startValue, T endValue, float progress);
}
