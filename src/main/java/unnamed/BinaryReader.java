package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads unsigned words of a binary file at given offsets.
 */
public class BinaryReader {
    private final FileChannel channel;

    public BinaryReader(FileChannel channel) {
        this.channel = channel;
    }

    /** The unsigned 4-byte word at offset, in the buffer's byte order. */
    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        buffer.clear();
        buffer.limit(4);
        long position = offset;
        while (buffer.hasRemaining()) {
            int read = channel.read(buffer, position);
            if (read == -1) {
                throw new EOFException();
            }
            position += read;
        }
        buffer.flip();
        return buffer.getInt() & 0xFFFFFFFFL;
    }
}
