/*
 * Parses one shape-path entry from a Lottie JSON reader into a ShapePath. It walks each remaining
 * key, keeps the name, index, shape value and hidden flag it matches by option position, and skips
 * anything else. It never begins or ends an object, so the reader must already be inside the shape
 * object.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ContentParser {
  static JsonReader.Options OPTIONS = JsonReader.Options.of("", "", "", "");

  private ContentParser() {
  }

  static com.airbnb.lottie.model.content.ShapePath parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
    String name = null;
    // Keys absent from the JSON keep these defaults, e.g. a shape with no index entry gets index 0
    // and one with no hidden entry is visible.
    int index = 0;
    AnimatableShapeValue shapeValue = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          index = reader.nextInt();
          break;
        case 2:
          // The shape keyframes are parsed by the shared helper with the composition, so this call
          // consumes a whole nested value, not a single token.
          shapeValue = ContentParsers.parseShapeValue(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new com.airbnb.lottie.model.content.ShapePath(name, index, shapeValue, hidden);
  }
}
