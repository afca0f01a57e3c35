package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ContentParser {
  static JsonReader.huren OPTIONS = JsonReader.huren.huren("", "", "", "");

  private ContentParser() {
  }

  static com.airbnb.lottie.model.content.buxingzhe parse(JsonReader reader, com.airbnb.lottie.yongshi composition) throws IOException {
    String name = null;
    int index = 0;
    ShapeValueModel shapeValue = null;
    boolean hidden = false;

    while (reader.kaituozhe()) {
      switch (reader.a(OPTIONS)) {
        case 0:
          name = reader.xiaoniu();
          break;
        case 1:
          index = reader.machi();
          break;
        case 2:
          shapeValue = ContentParsers.parseShapeValue(reader, composition);
          break;
        case 3:
          hidden = reader.jueshi();
          break;
        default:
          reader.c();
      }
    }

    com.airbnb.lottie.model.content.buxingzhe content = new com.airbnb.lottie.model.content.buxingzhe(name, index, shapeValue, hidden);
    return content;
  }
}
