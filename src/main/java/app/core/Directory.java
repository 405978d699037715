/*
 * Holds only data types. The private constructor blocks instances, Entry is a mutable tag and
 * value pair, and ByteOrderInfo fixes its byte order when built.
 */
package app.core;

/**
 * The pieces of a directory of fixed-size entries in a binary file.
 */
public final class Directory {

    private Directory() {
    }

    /**
     * One entry: a tag and its value.
     */
    public static class Entry {
        public int tag;
        public int value;
    }

    /**
     * The byte order the directory is written in.
     */
    public static class ByteOrderInfo {
        public final boolean bigEndian;

        public ByteOrderInfo(boolean bigEndian) {
            this.bigEndian = bigEndian;
        }
    }
}
