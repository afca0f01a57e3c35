/*
 * Reads a color from JSON as three or four numbers, with or without an enclosing array, and
 * returns it as an ARGB int. The scale argument is not used.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ColorParser implements ValueParser<Integer> {
  public static final ColorParser INSTANCE = new ColorParser();

  private ColorParser() {}

  @Override
  public Integer parse(JsonReader reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }

    double r = reader.nextDouble();
    double g = reader.nextDouble();
    double b = reader.nextDouble();
    // A missing alpha defaults to 1 when red, green and blue all look like 0–1 values, and to 255
    // otherwise.
    double a = reader.hasNext() ? reader.nextDouble() : (r <= 1 && g <= 1 && b <= 1 ? 1 : 255);

    if (isArray) {
      reader.endArray();
    }

    // Scaling happens only when all four channels are at most 1. For example, [1, 0.5, 0, 1]
    // becomes 255, 127.5, 0, 255, which the int casts truncate to 255, 127, 0, 255.
    if (r <= 1 && g <= 1 && b <= 1 && a <= 1) {
      // Values in the range [0, 1] are scaled to the range [0, 255].
      r *= 255;
      g *= 255;
      b *= 255;
      a *= 255;
    }

    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }
}
