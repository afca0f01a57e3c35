/*
 * Turns one Lottie keyframe JSON value into a Keyframe: a static value when the property is not
 * animated, otherwise an object read field by field. After reading, the interpolator is chosen:
 * hold copies the start value to the end, two easing points give a cubic PathInterpolator, and
 * anything else stays linear. The end frame is passed as null; KeyframeUtils.setEndFrames can fill
 * it from the next keyframe's start.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

/**
 * Reads one keyframe: a static value, or an animated one with its start frame (t), start and end values (s, e),
 * easing control points (o, i), hold flag (h) and path tangents (to, ti).
 */
class KeyframeParser {
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * The index of each name is its case number in the switch below, so the two orders must stay
     * in step.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");

    private KeyframeParser() {
    }

    static <T> Keyframe<T> parse(JsonReader reader, LottieComposition composition, float scale,
            ValueParser<T> valueParser, boolean animated) throws IOException {
        if (!animated) {
            return new Keyframe<>(valueParser.parse(reader, scale));
        }
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF cp1 = null;
        PointF cp2 = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName gives -1 for a name not in NAMES without consuming it, so the default
            // case skips both the name and its value.
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Easing points are in unit space and are read unscaled, while the path
                    // tangents in cases 6 and 7 are scaled like the values.
                    cp1 = JsonPointParser.parsePoint(reader, 1f);
                    break;
                case 4:
                    cp2 = JsonPointParser.parsePoint(reader, 1f);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = JsonPointParser.parsePoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = JsonPointParser.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator = LINEAR_INTERPOLATOR;
        if (hold) {
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            // x is clamped to 0..1 so the curve's x stays inside the unit range PathInterpolator
            // works in; for example, o.x of 1.2 becomes 1. y is left free, so overshoot is kept.
            interpolator = new PathInterpolator(FloatInterpolators.clampFloat(cp1.x, 0f, 1f), cp1.y,
                    FloatInterpolators.clampFloat(cp2.x, 0f, 1f), cp2.y);
        }
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }
}
