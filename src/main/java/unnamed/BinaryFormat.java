package unnamed;

/**
 * The parts of a binary file format: its header and its entries.
 */
public class BinaryFormat {

    /** The file's header: the byte order of its words. */
    public static class Header {
        public boolean bigEndian;
    }

    /** One key-value entry of the file. */
    public abstract static class Entry {
        public long key;
        public long value;
    }
}
