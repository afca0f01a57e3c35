/*
 * Reads a Lottie text-document JSON object into an immutable DocumentData through a single shared
 * parser. It opens the object, assigns each recognised key to a local by its position in the
 * options list, skips unknown keys, closes the object, and builds the result from the locals. Keys
 * that never appear keep their defaults.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ValueParser<DocumentData> {
    /**
     * Stateless, so this one instance can be reused for every parse.
     */
    public static final DocumentDataParser INSTANCE = new DocumentDataParser();

    /**
     * The position of each name here is the case number handled in parse, so reordering entries
     * changes which field a key fills.
     */
    private static final JsonReader.Options DOCUMENT_OPTIONS =
            JsonReader.Options.of(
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
        // Left at CENTER when no justification key appears.
        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        int tracking = 0;
        float lineHeight = 0.0F;
        float baselineShift = 0.0F;
        int color = 0;
        int strokeColor = 0;
        float strokeWidth = 0.0F;
        // Defaults to true, so stroke is drawn over fill unless the JSON sets false.
        boolean strokeOverFill = true;

        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.selectName(DOCUMENT_OPTIONS)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    size = (float) reader.nextDouble();
                    break;
                case 3:
                    // An ordinal from 0 up to CENTER's ordinal indexes values() directly; anything
                    // else, e.g. -1, is replaced before the lookup, so values()[ordinal] cannot go
                    // out of bounds.
                    int ordinal = reader.nextInt();
                    // 超出范围时使用CENTER
                    if (ordinal > DocumentData.Justification.CENTER.ordinal() || ordinal < 0) {
                        ordinal = DocumentData.Justification.CENTER.ordinal();
                    }
                    justification = DocumentData.Justification.values()[ordinal];
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    // Fill and stroke colours go through the same colour parser, which reads the
                    // nested value and returns a packed int.
                    color = JsonPointParser.parseColor(reader);
                    break;
                case 8:
                    strokeColor = JsonPointParser.parseColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                default:
                    // The unmatched name is skipped first and then its value, which keeps the
                    // reader aligned for the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Closing the object here leaves the reader positioned after it for the caller.
        reader.endObject();

        return new DocumentData(text, fontName, size, justification, tracking, lineHeight, baselineShift, color, strokeColor, strokeWidth, strokeOverFill);
    }
}
