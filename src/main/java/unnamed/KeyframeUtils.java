package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Ends each keyframe where the next one starts, taking the next start value where a keyframe has no end value.
 */
class KeyframeUtils {
    private KeyframeUtils() {
    }

    static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).updatePath();
                }
            }
        }
        // The last keyframe often only marks where the one before ends.
        if (size > 1 && keyframes.get(size - 1).startValue == null) {
            keyframes.remove(size - 1);
        }
    }
}
