/*
 * Holds a progress value, finds the keyframe whose range contains it, and scales the progress into
 * that keyframe's 0-to-1 span. A subclass then turns the keyframe and the eased fraction into a
 * value. setProgress clamps to the last keyframe's end and notifies listeners only on a real
 * change. A value callback holder is linked back to this animation, and the previous holder is
 * unlinked when a new one is set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a value for the animation's progress from the keyframe that holds it; a value callback may replace it.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    private final List<AnimationListener> listeners = new ArrayList<>(1);
    private final List<? extends Keyframe<K>> keyframes;
    private float progress = 0f;
    @Nullable protected ValueCallbackHolder<A> valueCallback;

    BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // Only the upper end is clamped. With keyframes ending at 0.8, a request of 1.0 stores
        // 0.8, while negative progress passes through unchanged.
        progress = Math.min(progress, getEndProgress());
        // Equal progress skips notification, so repeated frames at the same point trigger no
        // listener calls.
        if (progress != this.progress) {
            this.progress = progress;
            notifyListeners();
        }
    }

    public void notifyListeners() {
        for (AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(@Nullable ValueCallbackHolder<A> valueCallback) {
        // The old holder is unlinked first, so it no longer points at this animation.
        if (this.valueCallback != null) {
            this.valueCallback.setAnimation(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float linearProgress = getLinearProgress(keyframe);
        // A keyframe without an interpolator uses the linear fraction as it is.
        return getValue(keyframe, keyframe.interpolator == null ? linearProgress : keyframe.interpolator.getInterpolation(linearProgress));
    }

    /** Progress within the current keyframe, before its interpolator. */
    float getLinearProgress() {
        return getLinearProgress(getCurrentKeyframe());
    }

    private float getLinearProgress(Keyframe<K> keyframe) {
        // A static keyframe always yields 0, so its value is read at its start.
        if (keyframe.isStatic()) {
            return 0f;
        }
        // Example: progress 0.5 in a keyframe spanning 0.4 to 0.6 gives (0.5 - 0.4) / 0.2 = 0.5.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    float getEndProgress() {
        // With no keyframes the end is 1, so setProgress clamps to 1.
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    private Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        // When no keyframe contains the progress, the last one is used. An empty list throws here.
        return keyframes.get(keyframes.size() - 1);
    }

    abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
