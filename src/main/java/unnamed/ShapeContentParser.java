package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeContentParser {
  private static JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "");

  private ShapeContentParser() {}

  static com.airbnb.lottie.model.content.CircleShape parse(
      JsonReader reader, com.airbnb.lottie.LottieComposition composition, int cmXDimensionsCount)
      throws IOException{
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableFloatValue rotation = null;
    boolean reversed = cmXDimensionsCount == 3;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = AnimatablePathValueParser.parseSplitPath(reader, composition);
          break;
        case 2:
          rotation = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        case 4:
          reversed = reader.nextInt() == 3;
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    return new com.airbnb.lottie.model.content.CircleShape(name, position, rotation, reversed, hidden);
  }
}
