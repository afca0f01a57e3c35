package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<com.airbnb.lottie.model.content.ShapeData> {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "");

  private ShapeDataParser() {}

  @Override
  public com.airbnb.lottie.model.content.ShapeData parse(JsonReader reader, float scale) throws IOException{
    // Sometimes the points data is directly in the keyframe.
    boolean isDirectlyInKeyframe = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isDirectlyInKeyframe) {
      reader.beginArray();
    }

    reader.beginObject();
    boolean closed = false;
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = JsonPointParser.parsePoints(reader, scale);
          break;
        case 2:
          outTangents = JsonPointParser.parsePoints(reader, scale);
          break;
        case 3:
          inTangents = JsonPointParser.parsePoints(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    if (pointsArray.isEmpty()) {
      // The data is empty so the null initial point is inconsequential.
      return new com.airbnb.lottie.model.content.ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
    }

    int length = pointsArray.size();
    PointF initialPoint = pointsArray.get(0);

    List<CubicCurveData> curves = new ArrayList<>(length);
    for (int i = 1; i < length; i++) {
      PointF vertex = pointsArray.get(i);
      PointF previousVertex = pointsArray.get(i - 1);

      PointF cp1 = inTangents.get(i - 1);
      PointF cp2 = outTangents.get(i);

      PointF shapeCp1 = FloatInterpolators.addPoints(previousVertex, cp1);
      PointF shapeCp2 = FloatInterpolators.addPoints(vertex, cp2);

      curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
    }

    if (closed) {
      PointF vertex = pointsArray.get(0);
      PointF previousVertex = pointsArray.get(length - 1);

      PointF cp1 = inTangents.get(length - 1);
      PointF cp2 = outTangents.get(0);

      PointF shapeCp1 = FloatInterpolators.addPoints(previousVertex, cp1);
      PointF shapeCp2 = FloatInterpolators.addPoints(vertex, cp2);

      curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
    }

    return new com.airbnb.lottie.model.content.ShapeData(initialPoint, closed, curves);
  }
}
