/*
 * Each parser picks a value parser and a scale and calls one shared routine. The scale is the dp
 * scale for sizes, points and shapes, and 1 for integers and colors. The routine walks the
 * property object, keeps only the "k" field, and reads it as one static keyframe or as an array of
 * animated keyframes. KeyframeUtils then sets the end frames on the finished list.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animatable property, {"k": value} or {"k": [keyframe, ...]}, into Lottie's animatable values.
 */
class ContentParsers {
    /**
     * Only "k" is listed, so selectName returns 0 for it and -1 for any other name.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");

    private ContentParsers() {
    }

    static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
        // The short form always scales by the screen density.
        return parseFloat(reader, composition, true);
    }

    static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition, boolean isDp)
            throws IOException {
        return new AnimatableFloatValue(parse(reader, composition, isDp ? Utils.dpScale() : 1f, FloatParser.INSTANCE::parse));
    }

    static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(parse(reader, composition, 1f, IntegerParser.INSTANCE::parse));
    }

    static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatablePointValue(parse(reader, composition, Utils.dpScale(), PointFParser.INSTANCE));
    }

    static AnimatableShapeValue parseShapeValue(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableShapeValue(parse(reader, composition, Utils.dpScale(), ShapeDataParser.INSTANCE));
    }

    static AnimatableGradientColorValue parseGradientColor(JsonReader reader, LottieComposition composition, int points)
            throws IOException {
        return new AnimatableGradientColorValue(parse(reader, composition, 1f, new GradientColorParser(points)::parse));
    }

    private static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
            ValueParser<T> valueParser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            // Any other field is skipped together with its value, so unknown keys do not stop
            // parsing.
            if (reader.selectName(NAMES) != 0) {
                reader.skipName();
                reader.skipValue();
            } else if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
                keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false));
            } else {
                reader.beginArray();
                // Peeking after beginArray separates an array of numbers from an array of keyframe
                // objects. For numbers, the keyframe parser reads the elements and the endArray
                // below closes the array.
                if (reader.peek() == JsonReader.Token.NUMBER) {
                    // A static value written as an array of numbers.
                    keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false));
                } else {
                    while (reader.hasNext()) {
                        // Each element is parsed as an animated keyframe.
                        keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, true));
                    }
                }
                reader.endArray();
            }
        }
        reader.endObject();
        // Runs once the whole list is built, so it sees every keyframe. If "k" was absent, it gets
        // an empty list.
        KeyframeUtils.setEndFrames(keyframes);
        return keyframes;
    }
}
