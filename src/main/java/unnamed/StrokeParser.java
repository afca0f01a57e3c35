package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class StrokeParser {

  private static JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of(
      "nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
  private static final JsonReader.Options ITEM_OPTIONS = JsonReader.Options.of("p", "k");
  private static final JsonReader.Options NAME_VALUE_KEYS = JsonReader.Options.of("n", "v");


  private StrokeParser() {
  }

  static com.airbnb.lottie.model.content.GradientStroke parse(JsonReader reader,
      com.airbnb.lottie.LottieComposition composition)
      throws IOException {
    List<AnimatableFloatValue> dashes = new ArrayList<>();
    String name = null;
    GradientType gradientType = null;
    AnimatableGradientColorValue color = null;
    AnimatableIntegerValue opacity = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    AnimatableFloatValue width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0f;
    AnimatableFloatValue offset = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTY_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          int points = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(ITEM_OPTIONS)) {
              case 0:
                points = reader.nextInt();
                break;
              case 1:
                color = ContentParsers.parseGradientColor(reader, composition, points);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          opacity = ContentParsers.parseInteger(reader, composition);
          break;
        case 3:
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = ContentParsers.parsePoint(reader, composition);
          break;
        case 5:
          endPoint = ContentParsers.parsePoint(reader, composition);
          break;
        case 6:
          width = ContentParsers.parseFloat(reader, composition);
          break;
        case 7:
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 8:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 9:
          miterLimit = (float) reader.nextDouble();
          break;
        case 10:
          hidden = reader.nextBoolean();
          break;
        case 11:
          reader.beginArray();
          while (reader.hasNext()) {
            reader.beginObject();
            String n = null;
            AnimatableFloatValue val = null;
            while (reader.hasNext()) {
              switch (reader.selectName(NAME_VALUE_KEYS)) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  val = ContentParsers.parseFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            if (n.equals("o")) {
              offset = val;
            } else if (n.equals("d") || n.equals("g")) {
              composition.setHasDashPattern(true);
              dashes.add(val);
            }
          }
          reader.endArray();
          if (dashes.size() == 1) {
            // A single dash element is duplicated so that it forms an on-off pair.
            dashes.add(dashes.get(0));
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    return new com.airbnb.lottie.model.content.GradientStroke(name, gradientType, color, opacity, startPoint,
        endPoint, width, capType, joinType, miterLimit, dashes, offset, hidden);
  }
}
