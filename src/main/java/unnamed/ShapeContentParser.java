package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeContentParser {
  private static JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "");

  private ShapeContentParser() {}

  static com.airbnb.lottie.model.content.CircleShape parse(
      JsonReader reader, com.airbnb.lottie.LottieComposition composition, int direction)
      throws IOException{
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatablePointValue size = null;
    boolean reversed = direction == 3;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = SplitPathParser.parseSplitPath(reader, composition);
          break;
        case 2:
          size = ContentParsers.parsePoint(reader, composition);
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

    return new com.airbnb.lottie.model.content.CircleShape(name, position, size, reversed, hidden);
  }
}
