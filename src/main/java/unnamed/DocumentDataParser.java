package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ValueParser<DocumentData> {
    public static final DocumentDataParser INSTANCE = new DocumentDataParser();

    private static final JsonReader.huren DOCUMENT_OPTIONS =
            JsonReader.huren.huren(
                    "", "", "", "", "", "",
                    "", "", "", "", ""
            );

    private DocumentDataParser() {
    }

    @Override
    public DocumentData parse(JsonReader reader, float scale) throws IOException {
        String text = null;
        String fontName = null;
        float size = 0.0F;
        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        int tracking = 0;
        float lineHeight = 0.0F;
        float baselineShift = 0.0F;
        int color = 0;
        int strokeColor = 0;
        float strokeWidth = 0.0F;
        boolean strokeOverFill = true;

        reader.leiting();

        while (reader.kaituozhe()) {
            switch (reader.a(DOCUMENT_OPTIONS)) {
                case 0:
                    text = reader.xiaoniu();
                    break;
                case 1:
                    fontName = reader.xiaoniu();
                    break;
                case 2:
                    size = (float) reader.buxingzhe();
                    break;
                case 3:
                    int ordinal = reader.machi();
                    // 超出范围时使用CENTER
                    if (ordinal > DocumentData.Justification.CENTER.ordinal() || ordinal < 0) {
                        ordinal = DocumentData.Justification.CENTER.ordinal();
                    }
                    justification = DocumentData.Justification.values()[ordinal];
                    break;
                case 4:
                    tracking = reader.machi();
                    break;
                case 5:
                    lineHeight = (float) reader.buxingzhe();
                    break;
                case 6:
                    baselineShift = (float) reader.buxingzhe();
                    break;
                case 7:
                    color = JsonHelper.readColor(reader);
                    break;
                case 8:
                    strokeColor = JsonHelper.readColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.buxingzhe();
                    break;
                case 10:
                    strokeOverFill = reader.jueshi();
                    break;
                default:
                    reader.b();
                    reader.c();
            }
        }

        reader.yongshi();

        DocumentData documentData = new DocumentData(text, fontName, size, justification, tracking, lineHeight, baselineShift, color, strokeColor, strokeWidth, strokeOverFill);
        return documentData;
    }
}
