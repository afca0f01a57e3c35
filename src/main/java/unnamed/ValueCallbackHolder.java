package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * Holds a value for a keyframe animation and notifies the attached animation
 * whenever the value changes.
 */
public class ValueCallbackHolder<T> {

  private final LottieFrameInfo<T> keyframes = new LottieFrameInfo<>();

  @Nullable private BaseKeyframeAnimation<?, ?> animation;
  @Nullable protected T value = null;

  public ValueCallbackHolder() {
  }

  public ValueCallbackHolder(@Nullable T value) {
    this.value = value;
  }

  /**
   * Do not call or override this method. This is for internal library use only.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  @Nullable
  public final T getInterpolatedValue(
      float startFrame,
      float endFrame,
      T startValue,
      T endValue,
      float linearKeyframeProgress,
      float interpolatedKeyframeProgress,
      float overallProgress) {
    return getValue(
        keyframes
            .set(
                startFrame,
                endFrame,
                startValue,
                endValue,
                linearKeyframeProgress,
                interpolatedKeyframeProgress,
                overallProgress));
  }

  /**
   * Override this to compute the value from the frame info.
   */
  @Nullable
  public T getValue(LottieFrameInfo<T> keyframeInfo) {
    return value;
  }

  public final void setValue(@Nullable T value) {
    this.value = value;
    if (animation != null) {
      animation.notifyListeners();
    }
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
    this.animation = animation;
  }
}
