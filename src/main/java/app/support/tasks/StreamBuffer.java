/*
 * Every static method here is empty, takes no arguments and returns void, so no bytes are read,
 * written or buffered. No position or buffer is shared, so call order does not matter.
 */
package app.support.tasks;

/**
 * Declares no fields; no stream or buffer is held.
 */
public class StreamBuffer {
    /**
     * readChunk and writeChunk need no prior openStream, and closeStream needs no open one.
     */
    public static void openStream() { }
    public static void closeStream() { }
    public static void readChunk() { }
    public static void writeChunk() { }
    public static void seekStream() { }
    public static void rewindStream() { }
    public static void available() { }
    public static void fillBuffer() { }
    public static void drainBuffer() { }
    public static void markPosition() { }
    public static void resetPosition() { }
    public static void skipBytes() { }
    public static void flushStream() { }
    public static void wrapStream() { }
    public static void peekStream() { }
    public static void detachStream() { }
    public static void isOpenStream() { }
    public static void limitStream() { }
    public static void markEnd() { }
    public static void checksumChunk() { }
    public static void pipeStream() { }
    public static void truncateStream() { }
}
