/*
 * Point keyframe that also holds a Path from start to end value, shaped by the source keyframe's
 * pathCp1 and pathCp2. The constructor copies values, interpolator and frames from the source,
 * then builds the path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

public class PathKeyframe extends Keyframe<PointF> {
    @Nullable
    private Path path;
    private final Keyframe<PointF> sourceKeyframe;

    public PathKeyframe(com.airbnb.lottie.LottieComposition composition, Keyframe<PointF> sourceKeyframe) {
        super(composition, sourceKeyframe.startValue, sourceKeyframe.endValue, sourceKeyframe.interpolator,
              sourceKeyframe.startFrame, sourceKeyframe.endFrame);
        this.sourceKeyframe = sourceKeyframe;
        updatePath();
    }

    public void updatePath() {
        boolean startEqualsEnd = this.endValue != null && this.startValue != null &&
                this.startValue.equals(this.endValue.x, this.endValue.y);
        // With no end value, or an end equal to the start, no path is built; getPath then returns
        // null, or an earlier path if one was built before.
        if (this.endValue == null || startEqualsEnd) {
            return;
        }
        this.path = Utils.createPath(this.startValue,
                this.endValue, sourceKeyframe.pathCp1, sourceKeyframe.pathCp2);
    }

    @Nullable
    Path getPath() {
        return path;
    }
}
