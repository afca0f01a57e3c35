package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a value of type V from JSON, using the given scale.
 */
interface ValueParser<V> {
  V parse(JsonReader reader, float scale) throws IOException;
}
