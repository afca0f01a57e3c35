package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {
    private static final JsonReader.huren NAMES = JsonReader.huren.huren("", "", "", "", "", "", "", "", "", "");

    private PolystarShapeParser() {
    }

    static PolystarShape parse(JsonReader reader, com.airbnb.lottie.yongshi composition) throws IOException {
        String name = null;
        PolystarShape.Type type = null;
        AnimatableIntegerValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableIntegerValue rotation = null;
        AnimatableIntegerValue innerRadius = null;
        AnimatableIntegerValue outerRadius = null;
        AnimatableIntegerValue innerRoundedness = null;
        AnimatableIntegerValue outerRoundedness = null;
        boolean hidden = false;

        while(reader.kaituozhe()) {
            switch(reader.a(NAMES)) {
                case 0:
                    name = reader.xiaoniu();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(reader.machi());
                    break;
                case 2:
                    points = ContentParsers.parseValue(reader, composition, false);
                    break;
                case 3:
                    position = SplitPathParser.parseSplitPath(reader, composition);
                    break;
                case 4:
                    rotation = ContentParsers.parseValue(reader, composition, false);
                    break;
                case 5:
                    outerRadius = ContentParsers.parseValue(reader, composition);
                    break;
                case 6:
                    outerRoundedness = ContentParsers.parseValue(reader, composition, false);
                    break;
                case 7:
                    innerRadius = ContentParsers.parseValue(reader, composition);
                    break;
                case 8:
                    innerRoundedness = ContentParsers.parseValue(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.jueshi();
                    break;
                default:
                    reader.b();
                    reader.c();
            }
        }

        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden);
    }
}
