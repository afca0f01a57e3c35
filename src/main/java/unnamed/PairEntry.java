/*
 * Reads one key/value entry, two 4-byte words, from a table of 8-byte pairs in the header's byte
 * order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PairEntry extends BinaryFormat.Entry {

    public PairEntry(BinaryReader reader, BinaryFormat.Header header, long offset, int index) throws IOException {

        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entry index 3 from offset 100 puts the key at 124 and the value at 128.
        offset += index * 8;
        this.key = reader.readWord(buffer, offset);
        this.value = reader.readWord(buffer, offset + 4);
    }
}
