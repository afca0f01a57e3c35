package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SplitPathParser {
    private static JsonReader.Options NAMES = JsonReader.Options.of("", "", "");

    private SplitPathParser() {
    }

    static AnimatableValue<PointF, PointF> parseSplitPath(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        AnimatablePathValue pathAnimation = null;
        AnimatableFloatValue xAnimation = null;
        AnimatableFloatValue yAnimation = null;
        boolean hasExpressions = false;
        reader.beginObject();

        while(reader.peek() != JsonReader.Token.END_OBJECT) {
            switch(reader.selectName(NAMES)) {
                case 0:
                    pathAnimation = parseKeyframes(reader, composition);
                    break;
                case 1:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        xAnimation = ContentParsers.parseFloat(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        yAnimation = ContentParsers.parseFloat(reader, composition);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();
        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        return pathAnimation != null ? pathAnimation : new AnimatableSplitDimensionPathValue(xAnimation, yAnimation);
    }

    public static AnimatablePathValue parseKeyframes(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        List keyframes = new ArrayList();
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            for(reader.beginArray(); reader.hasNext(); keyframes.add(LottieParser.parse(reader, composition))) {
            }

            reader.endArray();
            KeyframeUtils.setEndFrames(keyframes);
        } else {
            keyframes.add(new Keyframe(JsonPointParser.parsePoint(reader, Utils.dpScale())));
        }

        return new AnimatablePathValue(keyframes);
    }
}
