/*
 * Provides a Lottie animation with no keyframes whose value always comes from a value callback.
 * getValue passes the fixed value as both start and end, frames 0 and 0, and the current progress
 * for all three progress arguments. Every keyframe lookup is redirected to that same call.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;

import java.util.Collections;

public class ValueCallbackKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    private final A value;
    private final LottieFrameInfo<A> cache = new LottieFrameInfo<>();

    public ValueCallbackKeyframeAnimation(ValueCallbackHolder<A> valueCallback) {
        this(valueCallback, null);
    }

    public ValueCallbackKeyframeAnimation(ValueCallbackHolder<A> valueCallback, @Nullable A value) {
        // An empty keyframe list means the base class never interpolates keyframes itself.
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(valueCallback);
        this.value = value;
    }

    @Override
    public void notifyListeners() {
        // Listeners are notified only while a callback is set.
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    float getEndProgress() {
        return 1f;
    }

    @Override
    public A getValue() {
        return valueCallback.getInterpolatedValue(0, 0,
                value, value,
                getProgress(),
                getProgress(),
                getProgress());
    }

    @Override
    A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        // The keyframe and its progress are ignored, and the callback-derived value is returned
        // instead.
        return getValue();
    }
}
