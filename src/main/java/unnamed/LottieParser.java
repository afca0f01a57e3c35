/*
 * Reads one Lottie path keyframe: a JSON object at the reader marks it animated, points are parsed
 * with the Utils.dpScale density scale, and the result is wrapped in PathKeyframe.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

class LottieParser {
  private LottieParser() {
  }

  static PathKeyframe parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
    boolean animated = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    Keyframe keyframe = KeyframeParser.parse(reader, composition, Utils.dpScale(),
        PointFParser.INSTANCE, animated);
    return new PathKeyframe(composition, keyframe);
  }
}
