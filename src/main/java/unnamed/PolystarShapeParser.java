package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "", "", "", "", "", "");

    private PolystarShapeParser() {
    }

    static PolystarShape parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        String name = null;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;

        while(reader.hasNext()) {
            switch(reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    points = ContentParsers.parseFloat(reader, composition, false);
                    break;
                case 3:
                    position = SplitPathParser.parseSplitPath(reader, composition);
                    break;
                case 4:
                    rotation = ContentParsers.parseFloat(reader, composition, false);
                    break;
                case 5:
                    outerRadius = ContentParsers.parseFloat(reader, composition);
                    break;
                case 6:
                    outerRoundedness = ContentParsers.parseFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = ContentParsers.parseFloat(reader, composition);
                    break;
                case 8:
                    innerRoundedness = ContentParsers.parseFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden);
    }
}
