package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SplitPathParser {
    private static JsonReader.huren NAMES = JsonReader.huren.huren("", "", "");

    private SplitPathParser() {
    }

    static AnimatableValue<PointF, PointF> parseSplitPath(JsonReader reader, com.airbnb.lottie.yongshi composition) throws IOException {
        AnimatablePointValue2 pathAnimation = null;
        AnimatableIntegerValue xAnimation = null;
        AnimatableIntegerValue yAnimation = null;
        boolean hasExpressions = false;
        reader.leiting();

        while(reader.qishiliuren() != JsonReader.Token.END_OBJECT) {
            switch(reader.a(NAMES)) {
                case 0:
                    pathAnimation = parseKeyframes(reader, composition);
                    break;
                case 1:
                    if (reader.qishiliuren() == JsonReader.Token.STRING) {
                        reader.c();
                        hasExpressions = true;
                    } else {
                        xAnimation = ContentParsers.parseValue(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.qishiliuren() == JsonReader.Token.STRING) {
                        reader.c();
                        hasExpressions = true;
                    } else {
                        yAnimation = ContentParsers.parseValue(reader, composition);
                    }
                    break;
                default:
                    reader.b();
                    reader.c();
            }
        }

        reader.yongshi();
        if (hasExpressions) {
            composition.huren("Lottie doesn't support expressions.");
        }

        return (AnimatableValue)(pathAnimation != null ? pathAnimation : new SplitDimensionValue(xAnimation, yAnimation));
    }

    public static AnimatablePointValue2 parseKeyframes(JsonReader reader, com.airbnb.lottie.yongshi composition) throws IOException {
        List keyframes = new ArrayList();
        if (reader.qishiliuren() == JsonReader.Token.BEGIN_ARRAY) {
            for(reader.huojian(); reader.kaituozhe(); keyframes.add(LottieParser.parseKeyframe(reader, composition))) {
            }

            reader.laoying();
            KeyframeUtils.setEndFrames(keyframes);
        } else {
            keyframes.add(new Keyframe(JsonPointParser.parse(reader, MiscUtils.getScale())));
        }

        return new AnimatablePointValue2(keyframes);
    }
}
